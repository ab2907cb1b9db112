/*
 * Declares a component exposing its state as a Value, and a Child type whose two subclasses each
 * wrap one non-null component: FirstChild a PlaceChildren and SecondChild a ScreenComponent.
 */
package app.child;

import app.place.PlaceChildren;
import app.screens.ScreenComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface Root {
    Value getState();

    abstract class Child {
        private Child() {}

        /**
         * The marker argument is ignored; subclasses pass null to reach the private constructor.
         */
        public Child(DefaultConstructorMarker marker) {
            this();
        }

        public static final class SecondChild extends Child {
            private final ScreenComponent component;

            public SecondChild(ScreenComponent component) {
                super(null);
                // Throws if component is null, before the field is set.
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            public final ScreenComponent getComponent() {
                return this.component;
            }
        }

        public static final class FirstChild extends Child {
            private final PlaceChildren component;

            public FirstChild(PlaceChildren component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            public final PlaceChildren getComponent() {
                return this.component;
            }
        }
    }
}
