package app.pages;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import ui.routes.RouteListContract;

/**
 * Saves the holder's scroll position whenever the lifecycle pauses.
 */
public final class LifecycleListener implements Lifecycle.Callbacks {
    final Lifecycle lifecycle;
    final PageHolder holder;
    final boolean removeOnPause;

    public LifecycleListener(boolean removeOnPause, Lifecycle lifecycle, PageHolder holder) {
        this.removeOnPause = removeOnPause;
        this.lifecycle = lifecycle;
        this.holder = holder;
    }

    @Override
    public void N() {
        Lifecycle.Callbacks.DefaultImpls.f(this);
    }

    @Override
    public void Q() {
        Lifecycle.Callbacks.DefaultImpls.e(this);
    }

    @Override
    public void onResume() {
        Lifecycle.Callbacks.DefaultImpls.d(this);
    }

    @Override
    public void onPause() {
        // The constructor call in PageHolder passes false, so the listener is never removed here.
        if (this.removeOnPause) {
            this.lifecycle.b(this);
        }
        RouteListContract page = PageHolder.access$getPage$p(this.holder);
        if (page != null) {
            // The same first-visible position as in unbind; it is stored on pause too, so the
            // position survives when the holder is never recycled.
            page.setSelectedRoute(Integer.valueOf(PageHolder.access$getLayoutManager$p(this.holder).m2()));
        }
    }

    @Override
    public void a() {
        Lifecycle.Callbacks.DefaultImpls.a(this);
    }

    @Override
    public void onDestroy() {
        Lifecycle.Callbacks.DefaultImpls.b(this);
    }
}
