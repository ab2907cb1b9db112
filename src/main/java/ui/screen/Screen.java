/*
 * Describes a screen that publishes its state as a Decompose Value and can be dismissed. Status
 * has three cases: Empty and Loading are stateless singletons with type-based equality and a fixed
 * hash, and Loaded carries a TimetableView. A consumer checks the Status subtype and reads the
 * view only in the Loaded case.
 */
package ui.screen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

import app.timetable2.TimetableView;

public interface Screen {

    public abstract Value getState();

    /**
     * Implementations decide what dismissing does; this interface only declares the entry point.
     */
    public abstract void dismiss();

    public static abstract class Status {
        private Status() {
        }

        public Status(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Empty extends Screen.Status {
            /**
             * The private constructor makes this field the only Empty instance the class creates,
             * so both reference comparison and equals identify the state.
             */
            public static final Screen.Status.Empty instance = new Screen.Status.Empty();

            private Empty() {
                super((DefaultConstructorMarker) null);
            }

            @Override
            public boolean equals(Object other) {
                // Any object that is an Empty compares equal, so equality does not depend on
                // holding this exact reference.
                return this == other ? true : other instanceof Screen.Status.Empty;
            }

            @Override
            public int hashCode() {
                // A constant hash keeps every equal Empty on the same hash code, which matches the
                // type-based equals.
                return 1614345216;
            }

            @Override
            public String toString() {
                return "Empty";
            }
        }

        /**
         * Loaded does not override equals, so two Loaded objects wrapping the same TimetableView
         * are unequal under Object identity.
         */
        public static final class Loaded extends Screen.Status {
            private final TimetableView component;

            public Loaded(TimetableView component) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            public final TimetableView getState() {
                return this.component;
            }
        }

        public static final class Loading extends Screen.Status {
            /**
             * Like Empty, this is the single shared Loading instance, and callers should reuse it
             * rather than create new ones.
             */
            public static final Screen.Status.Loading instance = new Screen.Status.Loading();

            private Loading() {
                super((DefaultConstructorMarker) null);
            }

            @Override
            public boolean equals(Object other) {
                return this == other ? true : other instanceof Screen.Status.Loading;
            }

            @Override
            public int hashCode() {
                // A fixed hash code that agrees with the type-based equals above.
                return -1431933137;
            }

            @Override
            public String toString() {
                return "Loading";
            }
        }
    }
}
