/*
 * Describes a map screen component. It takes back-press callbacks, exposes the map view as an
 * observable Decompose Value, and gives access to navigation, a child panel and a nullable
 * visibility flag. The nested State splits a result into content, which holds a tracking
 * component, and failure, which holds a panel component for the error.
 */
package app.mapstate;

import app.panel.PanelComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.essenty.backhandler.BackCallback;

import app.navigation.NavigationComponent;

import com.arkivanov.decompose.value.Value;

import app.childpanel.ChildPanelComponent;

import app.tracking.TrackingComponent;

public interface MapState {

    public void addListener(BackCallback listener);

    public void removeListener(BackCallback listener);

    public Value getMapView();

    public NavigationComponent getNavigation();

    /**
     * Boxed, so null is a third value next to shown and hidden.
     */
    public Boolean getVisible();

    public void setVisible(Boolean visible);

    public ChildPanelComponent getChildPanel();

    /**
     * Base of the two result kinds. The no-argument constructor is private, and Content and
     * Failure reach it through the marker constructor by passing null.
     */
    public abstract class State {

        private State() {
        }

        public State(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final class Content extends State {

            private final TrackingComponent content;

            /**
             * The checked parameter is stored in the field named content, so a null fails at
             * construction.
             */
            public Content(TrackingComponent component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.content = component;
            }

            public final TrackingComponent getContent() {
                return this.content;
            }

        }

        public static final class Failure extends State {

            private final PanelComponent error;

            public Failure(PanelComponent component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.error = component;
            }

            public final PanelComponent getError() {
                return this.error;
            }

        }

    }

}
