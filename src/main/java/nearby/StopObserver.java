/*
 * Lifecycle callback that sends a Stop event to the component's navigation store each time the
 * lifecycle stops, pairing with the Start event that CreateObserver sends on start. All other
 * callbacks use the interface's default implementations. It is created with autoUnsubscribe false,
 * so it fires on every stop.
 */
package nearby;

import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks.DefaultImpls;
import ixnono.CameraStore;

public final class StopObserver implements Lifecycle.Callbacks {
    final boolean autoUnsubscribe;
    final Lifecycle lifecycle;
    final NearByFeatureComponentImpl impl;

    public StopObserver(boolean autoUnsubscribe, Lifecycle lifecycle, NearByFeatureComponentImpl impl) {
        super();
        this.autoUnsubscribe = autoUnsubscribe;
        this.lifecycle = lifecycle;
        this.impl = impl;
    }

    @Override
    public void onStop() {
        // When set, it detaches on its first stop, so later stops would send nothing.
        if (this.autoUnsubscribe) {
            this.lifecycle.unsubscribe(this);
        }

        NearByFeatureComponentImpl.access$getNavigation$p(this.impl).accept(CameraStore.Event.Stop.INSTANCE);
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
        DefaultImpls.onPause(this);
    }

    @Override
    public void onResume() {
        DefaultImpls.onResume(this);
    }
}
