/*
 * Exposes a host's current child through a Decompose Value, with the child wrapped in a Component
 * subtype. Each of the three nested subtypes holds one child reference, read back through
 * getComponent.
 */
package components;

import com.arkivanov.decompose.value.Value;

import ui.verification.VerificationContract;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.transit.kyiv.api.TransitKyivComponent;


public interface ComponentHost {
    /**
     * Returns the observable holder of the active child; its element type is left raw in this
     * signature.
     */
    Value getContent();

    abstract class Component {
        private Component() {
        }

        public Component(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Wraps a MenuComponent and passes null for the marker to reach Component's private
         * constructor.
         */
        public static final class ModelComponent extends Component {
            private final MenuComponent component;

            public ModelComponent(MenuComponent component) {
                super(null);
                this.component = component;
            }

            public final MenuComponent getComponent() {
                return this.component;
            }
        }

        public static final class StateComponent extends Component {
            private final VerificationContract component;

            public StateComponent(VerificationContract component) {
                super(null);
                this.component = component;
            }

            public final VerificationContract getComponent() {
                return this.component;
            }
        }

        public static final class OverlayComponent extends Component {
            private final TransitKyivComponent component;

            public OverlayComponent(TransitKyivComponent component) {
                super(null);
                this.component = component;
            }

            public final TransitKyivComponent getComponent() {
                return this.component;
            }
        }
    }
}
