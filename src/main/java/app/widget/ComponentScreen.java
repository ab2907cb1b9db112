/*
 * Declares a screen contract with an observable state holder and a title setter, plus
 * ComponentItem, a family of seven wrapper classes. Each wrapper takes exactly one object of a
 * different type, rejects null, and differs from the others only by its concrete class. None of
 * these classes override equals or hashCode, so two wrappers around the same component are still
 * distinct under equals.
 */
package app.widget;

import app.callbacks.ActionListener;
import app.ui.contract.StatefulComponent;
import root.RootComponent;
import app.ui.component.ImageComponent;
import app.permission.ButtonComponent;
import api.resource.ListComponent;
import app.screen.PlaceholderComponent;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.arkivanov.decompose.value.Value;

public interface ComponentScreen {

    /**
     * Raw Value: this interface does not declare the type of what it holds, so readers must cast
     * it.
     */
    @NotNull
    Value getState();

    void setTitle(@NotNull String title);

    /**
     * Abstract base for the wrappers. Each nested class reaches the private no-argument
     * constructor through the public marker constructor, which ignores its null argument.
     */
    abstract class ComponentItem {
        private ComponentItem() {
        }

        public ComponentItem(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Wraps a StatefulComponent; the getter returns the same instance that was passed in.
         */
        public static final class Tile extends ComponentItem {

            @NotNull
            private final StatefulComponent component;

            public Tile(@NotNull StatefulComponent component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            @NotNull
            public final StatefulComponent getComponent() {
                return this.component;
            }
        }

        public static final class Banner extends ComponentItem {

            @NotNull
            private final RootComponent component;

            public Banner(@NotNull RootComponent component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            @NotNull
            public final RootComponent getComponent() {
                return this.component;
            }
        }

        public static final class Placeholder extends ComponentItem {

            public Placeholder(@NotNull PlaceholderComponent component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
            }
        }

        public static final class Chip extends ComponentItem {

            @NotNull
            private final ActionListener component;

            public Chip(@NotNull ActionListener component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            @NotNull
            public final ActionListener getComponent() {
                return this.component;
            }
        }

        /**
         * As in the other wrappers, the field is final and set once in the constructor after the
         * null check.
         */
        public static final class Badge extends ComponentItem {

            @NotNull
            private final ListComponent component;

            public Badge(@NotNull ListComponent component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            @NotNull
            public final ListComponent getComponent() {
                return this.component;
            }
        }

        public static final class Button2 extends ComponentItem {

            @NotNull
            private final ButtonComponent component;

            public Button2(@NotNull ButtonComponent component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            @NotNull
            public final ButtonComponent getComponent() {
                return this.component;
            }
        }

        /**
         * Card wraps an ImageComponent rather than a card-specific type, so the class itself is
         * what marks the kind.
         */
        public static final class Card extends ComponentItem {

            @NotNull
            private final ImageComponent component;

            public Card(@NotNull ImageComponent component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            @NotNull
            public final ImageComponent getComponent() {
                return this.component;
            }
        }
    }
}
