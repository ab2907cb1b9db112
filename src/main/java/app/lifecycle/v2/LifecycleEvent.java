/*
 * Declares a store contract that accepts two lifecycle intents, resume and pause, has Unit as its
 * state and publishes MarkerEvent.Vehicle values as labels. Each intent is a field-less singleton
 * that is compared by type, so callers pass the shared INSTANCE.
 */
package app.lifecycle.v2;

import app.mapmarker.MarkerEvent;
import com.arkivanov.mvikotlin.core.store.Store;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LifecycleEvent extends Store<LifecycleEvent.Event, Unit, MarkerEvent.Vehicle> {
   /**
    * The permits clause limits Event to OnResume and OnPause. A switch or pattern over Event can
    * therefore cover both cases without a default branch.
    */
   sealed interface Event permits Event.OnResume, Event.OnPause {
      final class OnResume implements Event {
         @NotNull
         public static final Event.OnResume INSTANCE;

         /**
          * The private constructor and the static initializer make INSTANCE the only object this
          * class creates.
          */
         private OnResume() {
         }

         @Override
         public boolean equals(@Nullable Object other) {
            if (this == other) {
               return true;
            }

            // The class has no fields, so any OnResume equals any other.
            if (!(other instanceof Event.OnResume)) {
               return false;
            }

            return true;
         }

         @Override
         public int hashCode() {
            // This is a constant hash, which is consistent with equals treating every instance as
            // equal.
            return -2092373930;
         }

         @NotNull
         @Override
         public String toString() {
            return "OnResume";
         }

         static {
            Event.OnResume instance = new Event.OnResume();
            INSTANCE = instance;
         }
      }

      final class OnPause implements Event {
         @NotNull
         public static final Event.OnPause INSTANCE;

         /**
          * OnPause follows the same singleton pattern as OnResume: one INSTANCE, type-based
          * equality and a constant hash.
          */
         private OnPause() {
         }

         @Override
         public boolean equals(@Nullable Object other) {
            if (this == other) {
               return true;
            }

            if (!(other instanceof Event.OnPause)) {
               return false;
            }

            return true;
         }

         @Override
         public int hashCode() {
            return -623649619;
         }

         @NotNull
         @Override
         public String toString() {
            return "OnPause";
         }

         static {
            Event.OnPause instance = new Event.OnPause();
            INSTANCE = instance;
         }
      }
   }
}
