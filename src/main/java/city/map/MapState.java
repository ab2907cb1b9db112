package city.map;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Holds traffic, controller and camera-update streams, exposing read-only views of them.
 */
public final class MapState {
    private final MutableStateFlow trafficEnabled;

    private final MutableStateFlow controller;

    private final MutableSharedFlow cameraUpdates;

    private final StateFlow maskEnabled;

    private final StateFlow controllerState;

    private final SharedFlow cameraUpdateFlow;

    public MapState() {
        this.trafficEnabled = StateFlowKt.MutableStateFlow(false);

        // Camera updates use a replay of 1, so a late collector still gets the latest command.
        this.cameraUpdates = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // The traffic view reads trafficEnabled, so it must be created after that field.
        this.maskEnabled = FlowKt.asStateFlow(this.trafficEnabled);

        this.controller = StateFlowKt.MutableStateFlow(null);


        this.controllerState = FlowKt.asStateFlow(this.controller);

        this.cameraUpdateFlow = FlowKt.asSharedFlow(this.cameraUpdates);
    }

    public StateFlow<Boolean> getTrafficState() {
        return this.maskEnabled;
    }

    public SharedFlow<MapController.MapCommand.CameraCommand> getCameraUpdates() {
        return this.cameraUpdateFlow;
    }

    public StateFlow<MapController> getControllerState() {
        return this.controllerState;
    }

    // Returns the suspension marker while the emit is suspended.
    public Object emitCameraUpdate(MapController.MapCommand.CameraCommand cameraUpdate, Continuation completion) {
        // The emit suspends only when a subscriber has not yet taken the replayed value.
        Object result = this.cameraUpdates.emit(cameraUpdate, completion);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public Object emitController(MapController mapController, Continuation completion) {
        Object result = this.controller.emit(mapController, completion);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public Object toggleTraffic(Continuation completion) {
        MutableStateFlow traffic = this.trafficEnabled;
        // The new value is the negation of the current state, so two toggles in a row restore the
        // original.
        Boolean toggled = kotlin.coroutines.jvm.internal.Boxing.boxBoolean(!((Boolean)this.maskEnabled.getValue()));
        Object result = traffic.emit(toggled, completion);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
