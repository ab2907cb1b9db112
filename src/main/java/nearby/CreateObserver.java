/*
 * Lifecycle callback that tells the component's navigation store to start each time the lifecycle
 * reaches the started state. Every other callback falls through to the interface's default
 * implementation. NearByFeatureComponentImpl creates it with autoUnsubscribe false, so it stays
 * subscribed and fires on every start, not just the first.
 */
package nearby;

import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks.DefaultImpls;
import ixnono.CameraStore;

public final class CreateObserver implements Lifecycle.Callbacks {
    final boolean autoUnsubscribe;
    final Lifecycle lifecycle;
    final NearByFeatureComponentImpl impl;

    public CreateObserver(boolean autoUnsubscribe, Lifecycle lifecycle, NearByFeatureComponentImpl impl) {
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
        // When set, the observer detaches before acting, so it would run only once.
        if (this.autoUnsubscribe) {
            this.lifecycle.unsubscribe(this);
        }

        NearByFeatureComponentImpl.access$getNavigation$p(this.impl).accept(CameraStore.Event.Start.INSTANCE);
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
        DefaultImpls.onPause(this);
    }

    @Override
    public void onResume() {
        DefaultImpls.onResume(this);
    }
}
