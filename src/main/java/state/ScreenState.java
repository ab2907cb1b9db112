/*
 * Describes a screen's state: the nested State hierarchy lists what the screen can show, and the
 * interface gives access to a store, two controllers and a mutable loading flag. State has five
 * subclasses. LoadingState and NoneState are stateless singletons. The other three are wrappers,
 * and each carries one non-null component of a different type. The cases are told apart by type,
 * and only the wrappers hold data, read through getComponent.
 */
package state;

import app.action.ActionItem;
import app.navigation.NavigationController;
import app.route2.RouteComponent;
import app.transfers.ui.ScreenHolder;

import map.control.MapController;

import com.arkivanov.decompose.value.Value;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface ScreenState {

    public abstract static class State {
        /**
         * The constructor is private, so each subclass shown reaches it through the marker
         * constructor below by calling super(null); the marker argument is ignored.
         */
        private State() {
        }

        public State(DefaultConstructorMarker marker) {
            this();
        }

        public static final class LoadingState extends State {
            public static final LoadingState instance = new LoadingState();

            private LoadingState() {
                super(null);
            }

            /**
             * Any LoadingState equals any other, and the private constructor leaves the shared
             * instance as the only one, so this matches identity; the fixed hashCode keeps equal
             * objects hashing alike.
             */
            @Override // java.lang.Object
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof LoadingState)) {
                    return false;
                }
                return true;
            }

            @Override // java.lang.Object
            public int hashCode() {
                return -1606484384;
            }

            @Override // java.lang.Object
            public String toString() {
                return "Loading";
            }
        }

        /**
         * ListState, MapState and ComponentState do not override equals or hashCode, so two
         * wrappers around the same component compare unequal unless they are the same object.
         */
        public static final class ListState extends State {
            private final ScreenHolder component;

            /**
             * A null component throws here, so getComponent never returns null.
             */
            public ListState(ScreenHolder component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            public final ScreenHolder getComponent() {
                return this.component;
            }
        }

        public static final class MapState extends State {
            private final ActionItem component;

            public MapState(ActionItem component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            public final ActionItem getComponent() {
                return this.component;
            }
        }

        public static final class ComponentState extends State {
            private final RouteComponent component;

            public ComponentState(RouteComponent component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }

            public final RouteComponent getComponent() {
                return this.component;
            }
        }

        public static final class NoneState extends State {
            public static final NoneState instance = new NoneState();

            private NoneState() {
                super(null);
            }

            @Override // java.lang.Object
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof NoneState)) {
                    return false;
                }
                return true;
            }

            @Override // java.lang.Object
            public int hashCode() {
                return -997505900;
            }

            @Override // java.lang.Object
            public String toString() {
                return "None";
            }
        }
    }

    Value getStore();

    MapController getRouter();

    NavigationController getMap();

    /**
     * The flag is a boxed Boolean, so besides true and false it can hold null.
     */
    Boolean getLoading();

    void setLoading(Boolean bool);
}
