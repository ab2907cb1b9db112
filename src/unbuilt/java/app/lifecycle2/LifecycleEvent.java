package app.lifecycle2;

import app.state.StoreHost;

/**
 * Lifecycle actions exposed alongside StoreHost.
 */
public interface LifecycleEvent extends StoreHost {
   public interface LifecycleAction {
      /**
       * Singleton action; equals accepts any OnResume, so comparing by type or by instance gives
       * the same result.
       */
      public static final class OnResume implements LifecycleAction {
         public static final app.lifecycle2.LifecycleEvent.LifecycleAction.OnResume INSTANCE = new app.lifecycle2.LifecycleEvent.LifecycleAction.OnResume();

         private OnResume() {
         }

         public String toString() {
            return "OnResume";
         }

         public int hashCode() {
            // Constant hash, consistent with every OnResume being equal.
            return 1184624075;
         }

         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else {
               return other instanceof app.lifecycle2.LifecycleEvent.LifecycleAction.OnResume;
            }
         }
      }

      /**
       * Singleton action; equals accepts any OnPause.
       */
      public static final class OnPause implements LifecycleAction {
         public static final app.lifecycle2.LifecycleEvent.LifecycleAction.OnPause INSTANCE = new app.lifecycle2.LifecycleEvent.LifecycleAction.OnPause();

         private OnPause() {
         }

         public String toString() {
            return "OnPause";
         }

         public int hashCode() {
            // Constant hash, consistent with every OnPause being equal.
            return 1560269976;
         }

         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else {
               return other instanceof app.lifecycle2.LifecycleEvent.LifecycleAction.OnPause;
            }
         }
      }
   }
}
