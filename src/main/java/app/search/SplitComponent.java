/*
 * Composite component owning a header child and a content child, each on its own named child
 * context, while forwarding every ComponentContext member to the wrapped context. Both children
 * share the same RoutePlanner; only the content child also receives the page limit.
 */
package app.search;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.ComponentContextExtKt;
import com.arkivanov.decompose.ComponentContextFactory;
import com.arkivanov.essenty.backhandler.BackHandler;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import app.load.RoutePlanner;
import app.transfers.ui.DetailView;
import app.transfers.ui.ScreenHolder;
import app.transfers.ui.TransfersView;

import com.arkivanov.essenty.lifecycle.Lifecycle;

public final class SplitComponent implements ComponentContext, ScreenHolder {
   private final ComponentContext context;
   private final DetailView headerChild;
   private final TransfersView contentChild;

   public SplitComponent(ComponentContext context, RoutePlanner store, int pageLimit) {
      this.context = context;
      // Mask 2 leaves the third argument at its default.
      this.headerChild = new BoolStateComponent(ComponentContextExtKt.childContext(this, "header", null), store);
      this.contentChild = new SearchComponent(ComponentContextExtKt.childContext(this, "content", null), pageLimit, store);
   }

   @Override
   public DetailView getDetailView() {
      return this.headerChild;
   }

   @Override
   public TransfersView getListView() {
      return this.contentChild;
   }

   /**
    * Each ComponentContext getter delegates to the wrapped context, so this component and its
    * children follow that context's lifecycle, instance keeper, back handler and state keeper.
    */
   @Override
   public Lifecycle getLifecycle() {
      return this.context.getLifecycle();
   }

   @Override
   public ComponentContextFactory getComponentContextFactory() {
      return this.context.getComponentContextFactory();
   }

   @Override
   public InstanceKeeper getInstanceKeeper() {
      return this.context.getInstanceKeeper();
   }

   @Override
   public BackHandler getBackHandler() {
      return this.context.getBackHandler();
   }

   @Override
   public StateKeeper getStateKeeper() {
      return this.context.getStateKeeper();
   }
}
