/*
 * Exposes a host object through getHost and defines ComponentRef, a reference that wraps either a
 * Destination (DialogComponent) or a ScreenComponent (ViewComponent). Each wrapper requires a
 * non-null component and exposes it only through a getter.
 */
package app.component;

import components.ScreenComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation2.Destination;

import app.observable.g_2;

public interface ComponentHost {

    public abstract class ComponentRef {

        /**
         * Holds no state; subclasses reach it through the marker constructor below, passing a null
         * marker.
         */
        private ComponentRef() {
        }

        public static final class DialogComponent extends ComponentRef {

            private final Destination component;

            public DialogComponent(Destination component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            public final Destination getComponent() {
                return component;
            }
        }

        public static final class ViewComponent extends ComponentRef {

            private final ScreenComponent component;

            public ViewComponent(ScreenComponent component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            public final ScreenComponent getComponent() {
                return component;
            }
        }

        public ComponentRef(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    g_2 getHost();
}
