/*
 * Builds the point-picking screen: two stores are fetched from or created in the instance keeper
 * by class, a PointStore for the point and a MapStore handed to a child map control that serves as
 * the content. Events the point store emits as labels reach processEvent through
 * PointEventAdapter, and a Picked event passes its result to onSuccess. dismiss forwards to
 * onBack, and refresh sends a Refresh command to the point store.
 */
package app.point;

import app.map.control.MapControlComponentImpl;
import app.map.control.MapControlStoreHolder;
import app.map.control.MapStore;
import app.viewmodel.StoreKt;

import dev.icerock.moko.resources.StringResource;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.ComponentContextExtKt;

import map.control.MapController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import screen.TitledScreen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.component.ComponentBase;

import app.callback.EmitCallback;

import kotlin.NoWhenBranchMatchedException;

public final class PointScreen extends ComponentBase implements TitledScreen {
   private final int pointId;
   private final StringResource title;
   private final Function0 onBack;
   private final Function1 onSuccess;
   private final MapController navigation;
   private final PointStore store;
   private final MapStore router;
   private final String screenKey;

   public PointScreen(ComponentContext context, int pointId, StringResource title, Function0 onBack, Function1 onSuccess) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(onBack, "onBack");
      Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");

      this.pointId = pointId;
      this.title = title;
      this.onBack = onBack;
      this.onSuccess = onSuccess;
      // The factory lambdas read pointId, so pointId must be assigned before these lookups run.
      this.store = (PointStore)StoreKt.getOrCreate(getInstanceKeeper(), Reflection.getOrCreateKotlinClass(PointStore.class), () -> createStore(this));
      this.router = (MapStore)StoreKt.getOrCreate(getInstanceKeeper(), Reflection.getOrCreateKotlinClass(MapStore.class), () -> createRouter(this));
      // The subscription hands this half-built screen to the adapter; if an event arrives before
      // the constructor ends it is still handled, because onSuccess, the only field processEvent
      // reads, is already set.
      this.store.labels(new EmitCallback(new PointEventAdapter(this)));
      this.screenKey = "point";
      // The control component gets its own child context named control and shares the router store
      // created above.
      this.navigation = new MapControlComponentImpl((ComponentContext)ComponentContextExtKt.childContext(this, "control", null), this.router);
   }

   public static final void dispatchEvent(PointScreen screen, PointStore.Event event) {
      screen.processEvent(event);
   }

   private static final MapStore createRouter(PointScreen screen) {
      return (new MapControlStoreHolder(screen.pointId)).createStore();
   }

   private final void processEvent(PointStore.Event event) {
      // Picked is the only event handled; any other subtype throws NoWhenBranchMatchedException.
      if (event instanceof PointStore.Event.Picked) {
         this.onSuccess.invoke(((PointStore.Event.Picked)event).getResult());
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }

   private static final PointStore createStore(PointScreen screen) {
      return (new PointStoreFactory(screen.pointId)).createStore();
   }

   @Override
   public String getScreenKey() {
      return this.screenKey;
   }

   @Override
   public void dismiss() {
      this.onBack.invoke();
   }

   @Override
   public StringResource getTitle() {
      return this.title;
   }

   @Override
   public MapController getContent() {
      return this.navigation;
   }

   @Override
   public void refresh() {
      // Each call sends the same singleton Refresh command to the point store.
      this.store.accept(PointStore.Command.Refresh.INSTANCE);
   }
}
