package city.map;

import Hg.C_2;
import Hg.E_2;
import Hg.M_2;
import Hg.O_2;
import Hg.h_2;
import Hg.x_2;
import Hg.y_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Holds traffic, controller and camera-update streams, exposing read-only views of them.
 */
public final class MapState {
    private final y_2 trafficEnabled;

    private final y_2 controller;

    private final x_2 cameraUpdates;

    private final M_2 maskEnabled;

    private final M_2 controllerState;

    private final C_2 cameraUpdateFlow;

    public MapState() {
        this.trafficEnabled = O_2.a(false);

        // Camera updates use a replay of 1, so a late collector still gets the latest command.
        this.cameraUpdates = E_2.b(1, 0, null, 6, null);
        // The traffic view reads trafficEnabled, so it must be created after that field.
        this.maskEnabled = h_2.c(this.trafficEnabled);

        this.controller = O_2.a(null);


        this.controllerState = h_2.c(this.controller);

        this.cameraUpdateFlow = h_2.b(this.cameraUpdates);
    }

    public M_2 getTrafficState() {
        return this.maskEnabled;
    }

    public C_2 getCameraUpdates() {
        return this.cameraUpdateFlow;
    }

    public M_2 getControllerState() {
        return this.controllerState;
    }

    // Returns the suspension marker while the emit is suspended.
    public Object emitCameraUpdate(MapController.MapCommand.CameraCommand cameraUpdate, Continuation completion) {
        // The emit suspends only when a subscriber has not yet taken the replayed value.
        Object result = this.cameraUpdates.c(cameraUpdate, completion);
        return result == ig.b_2.h() ? result : Unit.INSTANCE;
    }

    public Object emitController(MapController mapController, Continuation completion) {
        Object result = this.controller.c(mapController, completion);
        return result == ig.b_2.h() ? result : Unit.INSTANCE;
    }

    public Object toggleTraffic(Continuation completion) {
        y_2 traffic = this.trafficEnabled;
        // The new value is the negation of the current state, so two toggles in a row restore the
        // original.
        Boolean toggled = jg.b_2.a(!((Boolean)this.maskEnabled.getValue()));
        Object result = traffic.c(toggled, completion);
        return result == ig.b_2.h() ? result : Unit.INSTANCE;
    }
}
