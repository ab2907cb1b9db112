/*
 * Interface for a verification screen that accepts a phone number, an email and a code, can resend
 * the code and be cleared, and publishes VerificationState through a Decompose Value for
 * observers.
 */
package ui.verification;

import dev.icerock.moko.resources.ImageResource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.arkivanov.decompose.value.Value;

public interface VerificationContract {
    ImageResource getNavigationImage();
    Value getState();
    void clear();
    void enterCode(String str);
    void enterEmail(String str);
    void enterPhone(String str);
    void resendCode();

    /**
     * Two flags, verified and progress, in that constructor order; equality and hash cover both.
     */
    public final class VerificationState {
        private final boolean progress;
        private final boolean verified;

        public VerificationState(boolean z, boolean z2) {
            this.verified = z;
            this.progress = z2;
        }

        /**
         * Default-argument path: mask bit 1 resets verified and bit 2 resets progress to false, so
         * mask 3 yields false/false whatever is passed.
         */
        public /* synthetic */ VerificationState(boolean z, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? false : z, (i & 2) != 0 ? false : z2);
        }

        public final boolean getProgress() {
            return this.progress;
        }

        public final boolean getVerified() {
            return this.verified;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VerificationState)) {
                return false;
            }
            VerificationState that = (VerificationState) other;
            if (this.verified != that.verified) {
                return false;
            }
            return this.progress == that.progress;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode is 1231 for true and 1237 for false, so a verified, idle state
            // hashes to 1231*31 + 1237 = 39398.
            return (Boolean.hashCode(this.verified) * 31) + Boolean.hashCode(this.progress);
        }

        @Override
        public String toString() {
            return "State(verified=" + this.verified + ", progress=" + this.progress + ")";
        }
    }
}
