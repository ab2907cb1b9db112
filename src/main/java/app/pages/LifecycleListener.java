/*
 * Saves the first visible row of a PageHolder's list into its page when the lifecycle pauses. If
 * removeOnPause is set, it also unsubscribes itself at that point, so it acts on the first pause
 * only.
 */
package app.pages;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import ui.routes.RouteListContract;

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
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        if (this.removeOnPause) {
            this.lifecycle.unsubscribe(this);
        }
        // Nothing is saved until the holder has been bound to a page.
        RouteListContract page = PageHolder.access$getPage$p(this.holder);
        if (page != null) {
            page.setSelectedRoute(Integer.valueOf(PageHolder.access$getLayoutManager$p(this.holder).findFirstVisibleItemPosition()));
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
