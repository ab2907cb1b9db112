/*
 * Models navigation by exposing the current destination as a Decompose Value. Each nested subclass
 * of Destination wraps exactly one screen component, either a HomeScreen, a TitledScreen or a
 * PlaceChildren, and returns it from its own getDestination. Consumers tell destinations apart by
 * subtype and then take the wrapped component from it.
 */
package ui.navigation3;

import app.launcher.HomeScreen;

import app.place.PlaceChildren;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

import screen.TitledScreen;

public interface Route {

    /**
     * Because this is a Decompose Value, callers can subscribe to changes of the current
     * destination instead of polling for them.
     */
    public abstract Value getDestination();

    public  static abstract class Destination {

        private Destination() {
        }

        /**
         * Subclasses call this public constructor with a null marker; it only delegates to the
         * private constructor.
         */
        public Destination(DefaultConstructorMarker marker) {
            this();
        }

        public static class Detail extends Destination {
            private final HomeScreen detail;

            public Detail(HomeScreen detail) {
                super((DefaultConstructorMarker) null);
                // A null component raises an exception that names the parameter "component", not
                // "detail".
                Intrinsics.checkNotNullParameter(detail, "component");
                this.detail = detail;
            }

            public final HomeScreen getDestination() {
                return this.detail;
            }
        }

        /**
         * Like Detail and Settings, this class has no equals override, so two Home instances
         * wrapping the same screen are still unequal by Object identity.
         */
        public static class Home extends Destination {
            private final TitledScreen home;

            public Home(TitledScreen home) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(home, "component");
                this.home = home;
            }

            public final TitledScreen getDestination() {
                return this.home;
            }
        }

        public static class Settings extends Destination {
            private final PlaceChildren settings;

            public Settings(PlaceChildren settings) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(settings, "component");
                this.settings = settings;
            }

            public final PlaceChildren getDestination() {
                return this.settings;
            }
        }
    }
}
