/*
 * Keeps one map marker in sync with a vehicle view model by collecting three of its flows. The
 * constructor immediately launches location, rotation and icon collectors in the given scope. Each
 * collector feeds a setter reference, which calls a static apply method that writes to the marker
 * and returns Unit. Icon resources for which the cache yields null are dropped by filterNotNull,
 * so the marker keeps its previous image. dispose stops all three jobs and removes the marker.
 */
package app.marker;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowKt;

import app.cache.Analytics;
import app.geo.Coordinate;
import app.mapmarker.Marker;
import app.vehicle.VehicleViewModel;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * MarkerBinder class binds marker to flow of data.
 */
public final class MarkerBinder {
    private final Marker marker;
    private final Analytics imageCache;
    private final Job positionFlow;
    private final Job rotationFlow;
    private final Job imageFlow;

    public MarkerBinder(CoroutineScope scope, VehicleViewModel source, Marker marker, Analytics imageCache) {
        this.marker = marker;
        this.imageCache = imageCache;
        // flowOn affects everything upstream, including the onEach setter, so marker writes happen
        // on the main dispatcher; cancelling the scope also ends this job.
        positionFlow = FlowKt.launchIn(FlowKt.flowOn(FlowKt.onEach(source.getLocation(), new PositionSetter(marker)), Dispatchers.getMain()), scope);
        rotationFlow = FlowKt.launchIn(FlowKt.flowOn(FlowKt.onEach(source.getRotation(), new RotationSetter(marker)), Dispatchers.getMain()), scope);
        // Image resources are fetched through the cache on Dispatchers.getDefault(), and only the resulting
        // bitmap is applied to the marker on Dispatchers.getMain().
        imageFlow = FlowKt.launchIn(FlowKt.flowOn(FlowKt.onEach(FlowKt.flowOn(FlowKt.filterNotNull(FlowKt.map(source.getVehicleIcon(), new ImageFetchRef(imageCache))),
                Dispatchers.getDefault()), new ImageSetter(marker)), Dispatchers.getMain()), scope);
    }

    // Entry points used by the setter references to update the marker from a flow.
    public static final Object applyImage(Marker marker, Bitmap bitmap, Continuation continuation) {
        return setMarkerImage(marker, bitmap, continuation);
    }

    public static final Object applyPosition(Marker marker, Coordinate location, Continuation continuation) {
        return setMarkerPosition(marker, location, continuation);
    }

    public static final Object applyRotation(Marker marker, float rotation, Continuation continuation) {
        return setMarkerRotation(marker, rotation, continuation);
    }

    /**
     * The continuation is ignored because these writes complete at once and never suspend.
     */
    private static final Object setMarkerImage(Marker marker, Bitmap bitmap, Continuation continuation) {
        marker.setImage(bitmap);
        return Unit.INSTANCE;
    }

    private static final Object setMarkerPosition(Marker marker, Coordinate location, Continuation continuation) {
        marker.setPosition(location);
        return Unit.INSTANCE;
    }

    private static final Object setMarkerRotation(Marker marker, float rotation, Continuation continuation) {
        marker.setRotation(rotation);
        return Unit.INSTANCE;
    }

    public final void dispose() {
        // The jobs are cancelled before remove() so the collectors stop applying updates before
        // the marker is removed.
        imageFlow.cancel((java.util.concurrent.CancellationException) null);
        positionFlow.cancel((java.util.concurrent.CancellationException) null);
        rotationFlow.cancel((java.util.concurrent.CancellationException) null);
        marker.remove();
    }
}
