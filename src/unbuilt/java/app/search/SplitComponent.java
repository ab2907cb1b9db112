package app.search;

import com.arkivanov.decompose.ComponentContext;
import app.component.ComponentContextFactory;
import app.component.ComponentContexts;
import app.handler.HandlerRegistry;
import app.load.RoutePlanner;
import app.retained.InstanceRegistry;
import app.transfers.ui.DetailView;
import app.transfers.ui.ScreenHolder;
import app.transfers.ui.TransfersView;
import app.zip.StateRegistry;

import com.arkivanov.essenty.lifecycle.Lifecycle;

/**
 * Screen with a header child and a content child; the context methods delegate to the parent
 * context it wraps.
 */
public final class SplitComponent implements ComponentContext, ScreenHolder {
   private final ComponentContext context;
   private final DetailView headerChild;
   private final TransfersView contentChild;

   /**
    * Both children share the one store, and their context keys "header" and "content" must stay
    * distinct.
    */
   public SplitComponent(ComponentContext context, RoutePlanner store, int pageLimit) {
      this.context = context;
      // Mask 2 leaves the third argument at its default.
      this.headerChild = new BoolStateComponent((ComponentContext) ComponentContexts.childContext(this, "header", null, 2, null), store);
      this.contentChild = new SearchComponent((ComponentContext) ComponentContexts.childContext(this, "content", null, 2, null), pageLimit, store);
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
    * Children follow this lifecycle, which is the parent's.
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
   public InstanceRegistry getInstanceRegistry() {
      return this.context.getInstanceRegistry();
   }

   @Override
   public HandlerRegistry getHandlerRegistry() {
      return this.context.getHandlerRegistry();
   }

   @Override
   public StateRegistry getStateRegistry() {
      return this.context.getStateRegistry();
   }
}
