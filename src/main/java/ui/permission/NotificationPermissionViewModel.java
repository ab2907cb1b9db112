/*
 * Declares an MVIKotlin store whose intent and state types are both Unit, so the only information
 * it passes out is its labels, typed as Event. The single declared Event is the FinishEvent
 * singleton, which equals any FinishEvent.
 */
package ui.permission;

import com.arkivanov.mvikotlin.core.store.Store;

public interface NotificationPermissionViewModel extends Store<kotlin.Unit, kotlin.Unit, NotificationPermissionViewModel.Event> {
    interface Event {
        final class FinishEvent implements Event {
            public static final FinishEvent INSTANCE = new FinishEvent();

            private FinishEvent() {}

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof FinishEvent;
            }

            @Override
            public int hashCode() {
                return 111422286;
            }

            @Override
            public String toString() {
                return "Finish";
            }
        }
    }
}
