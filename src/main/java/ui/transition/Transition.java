/*
 * Describes a transition that exposes its progress and its content as Decompose Values, along with
 * a NavBarComponent returned by getTransition. Progress has two cases: Idle is a singleton with
 * type-based equality and a fixed hash, and Done carries a BitmapProvider. A consumer checks the
 * Progress subtype and reads the provider only from Done.
 */
package ui.transition;

import navbar.NavBarComponent;

import app.image.BitmapProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface Transition {

    public abstract Value getProgress();

    public abstract Value getContent();

    public abstract NavBarComponent getTransition();

    public static abstract class Progress {
        private Progress() {
        }

        /**
         * Subclasses pass a null marker here; the constructor only delegates to the private one.
         */
        public Progress(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Done keeps Object identity for equality, so two Done objects wrapping the same
         * BitmapProvider are not equal.
         */
        public static final class Done extends Progress {
            private final BitmapProvider done;

            public Done(BitmapProvider done) {
                super((DefaultConstructorMarker) null);
                // A null provider raises an exception that names the parameter "component".
                Intrinsics.checkNotNullParameter(done, "component");
                this.done = done;
            }

            public final BitmapProvider getProgress() {
                return this.done;
            }
        }

        public static final class Idle extends Progress {
            /**
             * The private constructor leaves this field as the only Idle instance the class
             * creates, so callers share it.
             */
            public static final Progress.Idle instance = new Progress.Idle();

            private Idle() {
                super((DefaultConstructorMarker) null);
            }

            @Override
            public boolean equals(Object other) {
                // Any Idle instance compares equal, so equality depends on the type and not on the
                // reference.
                return this == other ? true : other instanceof Progress.Idle;
            }

            @Override
            public int hashCode() {
                // A constant hash keeps the hash code consistent with the type-based equals.
                return -1405056827;
            }

            @Override
            public String toString() {
                return "Loading";
            }
        }
    }
}
