/*
 * Describes a navigation destination that exposes its screen as a Decompose Value. It also defines
 * an Outcome type with three nested subclasses for routes, stops and the map, and each subclass
 * carries one non-null feature component.
 */
package navigation2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import map.MapComponent;

import routes.RouteComponent;

import stops.StopComponent;

import com.arkivanov.decompose.value.Value;

public interface Destination {
   /**
    * The screen is held in a Value, so observers read its current content and can follow later
    * changes.
    */
   Value getScreen();

   public abstract static class Outcome {
      private Outcome() {
      }

      /**
       * Subclasses pass a null marker here. The argument is ignored and the call only delegates to
       * the private constructor.
       */
      public Outcome(DefaultConstructorMarker marker) {
         this();
      }

      public static final class RouteOutcome extends Outcome {
         private final RouteComponent component;

         public RouteOutcome(RouteComponent component) {
            super((DefaultConstructorMarker)null);
            // A null component is rejected at construction, so getComponent never returns null.
            // The same check guards the stop and map outcomes.
            Intrinsics.checkNotNullParameter(component, "component");
            this.component = component;
         }

         public final RouteComponent getComponent() {
            return this.component;
         }
      }

      public static final class StopOutcome extends Outcome {
         private final StopComponent component;

         public StopOutcome(StopComponent component) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(component, "component");
            this.component = component;
         }

         public final StopComponent getComponent() {
            return this.component;
         }
      }

      public static final class MapOutcome extends Outcome {
         private final MapComponent component;

         public MapOutcome(MapComponent component) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(component, "component");
            this.component = component;
         }

         public final MapComponent getComponent() {
            return this.component;
         }
      }
   }
}
