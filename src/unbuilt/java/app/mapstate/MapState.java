package app.mapstate;

import failure.FailureComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import listener.MapListener;

import overlay.Overlay;

import screen.ScreenState;

import settings.MapSettings;

import app.tracking.TrackingComponent;

/**
 * Contract for a map screen: listener registration, the map view, overlay, visibility and
 * settings.
 */
public interface MapState {

    public void addListener(MapListener listener);

    public void removeListener(MapListener listener);

    public ScreenState getMapView();

    public Overlay getOverlay();

    /**
     * Visibility is a boxed Boolean, so null is a legal third value besides true and false.
     */
    public Boolean getVisible();

    public void setVisible(Boolean visible);

    public MapSettings getSettings();

    /**
     * Closed set of outcomes: the private constructor means only the nested Content and Failure
     * subclasses extend it.
     */
    public abstract class State {

        private State() {
        }

        /**
         * The marker argument is ignored; it only lets the nested subclasses call the private
         * constructor.
         */
        public State(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Successful state carrying a non-null tracking component.
         */
        public static final class Content extends State {

            private final TrackingComponent content;

            public Content(TrackingComponent component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.content = component;
            }

            public final TrackingComponent getContent() {
                return this.content;
            }

        }

        /**
         * Error state carrying a non-null failure component.
         */
        public static final class Failure extends State {

            private final FailureComponent error;

            public Failure(FailureComponent component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.error = component;
            }

            public final FailureComponent getError() {
                return this.error;
            }

        }

    }

}
