/*
 * Declares the controls and observable state for an alert view: lifecycle calls, show and dismiss,
 * mute toggles, a visibility query and a Decompose Value holding the current state. State is an
 * immutable value that pairs optional alert count text with a static map flag, and two States are
 * equal only when both fields match.
 */
package app.ui.alert;

import com.arkivanov.decompose.value.Value;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface AlertController {
    void start();
    void pause();
    void resume();
    void stop();
    void reset();
    void show();
    void dismiss();
    void mute();
    void unmute();
    void clear();
    boolean isVisible();
    Value getState();

    /**
     * Ekran vəziyyəti: alert sayı və statik xəritə bayrağı.
     */
    final class State {

        private final String alertCount;

        private final boolean staticMap;

        public State(String alertCount, boolean staticMap) {
            this.alertCount = alertCount;
            this.staticMap = staticMap;
        }

        public /* synthetic */ State(
                String alertCount, boolean z, int mask, DefaultConstructorMarker marker) {
            // Bit 1 of mask substitutes null for alertCount and bit 2 substitutes false for
            // staticMap. For example, mask 3 yields State(null, false) whatever values were
            // passed.
            this((mask & 1) != 0 ? null : alertCount, (mask & 2) != 0 ? false : z);
        }

        public final String getAlertCount() {
            return this.alertCount;
        }

        public final boolean getStaticMap() {
            return this.staticMap;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof State)) return false;
            State rhs = (State) other;
            return Intrinsics.areEqual(this.alertCount, rhs.alertCount)
                    && this.staticMap == rhs.staticMap;
        }

        public int hashCode() {
            int countHash = this.alertCount == null ? 0 : this.alertCount.hashCode();
            // A null count hashes as 0, so State(null, true) gives 0 * 31 + 1231 = 1231.
            return countHash * 31 + Boolean.hashCode(this.staticMap);
        }

        public String toString() {
            return "State(alertCount=" + this.alertCount
                    + ", staticMap=" + this.staticMap + ")";
        }
    }
}
