package app.marker;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import Hg.h_2;

import app.cache.Analytics;
import app.geo.Location;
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

    /**
     * Builds three independent pipelines from the source flows, each launched in the given scope;
     * the returned handles are kept so dispose can cancel them.
     */
    public MarkerBinder(CoroutineScope scope, VehicleViewModel source, Marker marker, Analytics imageCache) {
        this.marker = marker;
        this.imageCache = imageCache;
        positionFlow = h_2.F(h_2.E(h_2.K(source.takeDistance(), new PositionSetter(marker)), Dispatchers.getMain()), scope);
        rotationFlow = h_2.F(h_2.E(h_2.K(source.takeSpeed(), new RotationSetter(marker)), Dispatchers.getMain()), scope);
        // Image resources are fetched through the cache on Dispatchers.getDefault(), and only the resulting
        // bitmap is applied to the marker on Dispatchers.getMain().
        imageFlow = h_2.F(h_2.E(h_2.K(h_2.E(h_2.u(h_2.G(source.takePosition(), new ImageFetchRef(imageCache))),
                Dispatchers.getDefault()), new ImageSetter(marker)), Dispatchers.getMain()), scope);
    }

    // Entry points used by the setter references to update the marker from a flow.
    public static final Object applyImage(Marker marker, Bitmap bitmap, Continuation continuation) {
        return setMarkerImage(marker, bitmap, continuation);
    }

    public static final Object applyPosition(Marker marker, Location location, Continuation continuation) {
        return setMarkerPosition(marker, location, continuation);
    }

    public static final Object applyRotation(Marker marker, float rotation, Continuation continuation) {
        return setMarkerRotation(marker, rotation, continuation);
    }

    /**
     * Returns Unit so the call fits the suspending two-argument shape the flow pipelines expect;
     * the continuation is ignored.
     */
    private static final Object setMarkerImage(Marker marker, Bitmap bitmap, Continuation continuation) {
        marker.setImage(bitmap);
        return Unit.INSTANCE;
    }

    private static final Object setMarkerPosition(Marker marker, Location location, Continuation continuation) {
        marker.setPosition(location);
        return Unit.INSTANCE;
    }

    private static final Object setMarkerRotation(Marker marker, float rotation, Continuation continuation) {
        marker.setRotation(rotation);
        return Unit.INSTANCE;
    }

    /**
     * Cancels all three pipelines before removing the marker, so no late emission writes to a
     * removed marker.
     */
    public final void dispose() {
        Job.a_2.a(imageFlow, null, 1, null);
        Job.a_2.a(positionFlow, null, 1, null);
        Job.a_2.a(rotationFlow, null, 1, null);
        marker.remove();
    }
}
