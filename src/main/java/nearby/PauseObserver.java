/*
 * Lifecycle callback that forwards every pause to NearByFeatureComponentImpl, which then sends
 * pause intents to its stores. All other callbacks use the interface's default implementations. It
 * is created with autoUnsubscribe false, so it stays subscribed across repeated pause and resume
 * cycles.
 */
package nearby;

import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks.DefaultImpls;

public final class PauseObserver implements Lifecycle.Callbacks {
    final boolean autoUnsubscribe;
    final Lifecycle lifecycle;
    final NearByFeatureComponentImpl impl;

    public PauseObserver(boolean autoUnsubscribe, Lifecycle lifecycle, NearByFeatureComponentImpl impl) {
        super();
        this.autoUnsubscribe = autoUnsubscribe;
        this.lifecycle = lifecycle;
        this.impl = impl;
    }

    @Override
    public void onStop() {
        DefaultImpls.onStop(this);
    }

    @Override
    public void onStart() {
        DefaultImpls.onStart(this);
    }

    @Override
    public void onCreate() {
        DefaultImpls.onCreate(this);
    }

    @Override
    public void onDestroy() {
        DefaultImpls.onDestroy(this);
    }

    @Override
    public void onPause() {
        // When set, it detaches on its first pause, so later pauses would be ignored.
        if (this.autoUnsubscribe) {
            this.lifecycle.unsubscribe(this);
        }

        NearByFeatureComponentImpl.access$handlePause(this.impl);
    }

    @Override
    public void onResume() {
        DefaultImpls.onResume(this);
    }
}
