/*
 * Registers and unregisters touch-exploration state listeners on an AccessibilityManager without
 * exposing the platform listener type: each callback is wrapped in a private adapter that forwards
 * state changes to it. Removal builds a fresh wrapper rather than reusing the registered one, so
 * it depends on wrapper equality.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityManager;

public abstract class TouchExplorationCompat {

    public static boolean addTouchExplorationListener(final AccessibilityManager accessibilityManager, final TouchExplorationCallback callback) {
        return accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(callback));
    }

    public static boolean removeTouchExplorationListener(final AccessibilityManager accessibilityManager, final TouchExplorationCallback callback) {
        return accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(callback));
    }

    private static final class TouchExplorationListenerWrapper
            implements AccessibilityManager.TouchExplorationStateChangeListener {

        final TouchExplorationCallback callback;

        TouchExplorationListenerWrapper(final TouchExplorationCallback callback) {
            this.callback = callback;
        }

        /**
         * Equality and hash delegate to the wrapped callback, so the new wrapper built for removal
         * matches the one registered for the same callback; with identity equality removal would
         * find nothing to remove.
         */
        @Override
        public boolean equals(final Object object) {
            if (this == object) return true;
            if (!(object instanceof TouchExplorationListenerWrapper)) return false;
            final TouchExplorationListenerWrapper that = (TouchExplorationListenerWrapper) object;
            return callback.equals(that.callback);
        }

        @Override
        public int hashCode() {
            return callback.hashCode();
        }

        @Override
        public void onTouchExplorationStateChanged(final boolean enabled) {
            callback.onTouchExplorationStateChanged(enabled);
        }

    }

    public interface TouchExplorationCallback {

        void onTouchExplorationStateChanged(final boolean enabled);

    }

}
