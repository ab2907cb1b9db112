/*
 * Root component contract exposing a Value and a slot. ChildState is a closed set of three states:
 * content holding an ActionItem, a dialog holding a PickerView, or the shared loading singleton.
 */
package root;

import app.action.ActionItem;
import app.nav.QueryInput;
import app.ui.picker.PickerView;

import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface RootComponent {

    Value getRouter();

    QueryInput getSlot();

    abstract class ChildState {
        /**
         * The private constructor limits subclasses to the nested classes declared inside
         * RootComponent.
         */
        private ChildState() {}

        public static final class ChildContent extends ChildState {

            private final ActionItem component;

            public ChildContent(ActionItem component) {
                super();
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            public final ActionItem getComponent() {
                return this.component;
            }
        }

        public static final class ChildDialog extends ChildState {

            private final PickerView component;

            public ChildDialog(PickerView component) {
                super();
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            public final PickerView getComponent() {
                return this.component;
            }
        }

        public static final class ChildLoading extends ChildState {

            /**
             * The constructor is private, so this shared instance stands for the loading state
             * everywhere.
             */
            public static final ChildLoading INSTANCE = new ChildLoading();

            private ChildLoading() {
                super();
            }

            /**
             * Any ChildLoading equals any other. With one instance, this comes down to an identity
             * check.
             */
            public boolean equals(Object other) {
                if (this != other) {
                    if (!(other instanceof ChildLoading)) {
                        return false;
                    }

                    return true;
                } else {
                    return true;
                }
            }

            public int hashCode() {
                // A fixed hash stays consistent with equals, since every ChildLoading compares
                // equal.
                return 3554213;
            }

            public String toString() {
                return "Loading";
            }
        }
    }
}
