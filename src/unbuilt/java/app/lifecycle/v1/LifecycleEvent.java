/*
 * Declares a lifecycle event contract on top of StoreHost, with resume and pause events as
 * field-less singletons that are compared by type.
 */
package app.lifecycle.v1;

import app.state.StoreHost;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LifecycleEvent extends StoreHost {
   /**
    * Event is not sealed, so other classes may implement it. A switch over Event therefore needs a
    * default branch.
    */
   interface Event {
      final class OnResume implements Event {
         @NotNull
         public static final Event.OnResume INSTANCE;

         /**
          * The private constructor and the static initializer make INSTANCE the only OnResume this
          * class creates.
          */
         private OnResume() {
         }

         @Override
         public boolean equals(@Nullable Object other) {
            if (this == other) {
               return true;
            }

            if (!(other instanceof Event.OnResume)) {
               return false;
            }

            return true;
         }

         @Override
         public int hashCode() {
            return -1011836530;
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
          * As with OnResume, equality is by type and INSTANCE is the only object created here.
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
            return -1835719563;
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
