/*
 * Singleton row mapper that turns the six decoded RecentWay columns into a RecentWay. It unwraps
 * the TrackRecord id to its string value and narrows cityId to int.
 */
package app.data;

import app.geo.Coordinate;

import app.model.id.TrackRecord;

import kotlin.jvm.functions.Function6;

import kotlinx.datetime.Instant;

/**
 * Builds a {@link RecentWay} from the decoded columns of a RecentWay row.
 */
final class RecentWayMapper implements Function6 {

    public static final RecentWayMapper INSTANCE = new RecentWayMapper();

    public RecentWay createRecentWay(final String id, final int cityId, final Coordinate start, final Coordinate finish, final String name, final Instant searchTime) {
        return new RecentWay(id, cityId, start, finish, name, searchTime, null);
    }

    @Override
    public Object invoke(final Object id, final Object cityId, final Object start, final Object finish, final Object name, final Object searchTime) {
        // The id column must decode to a TrackRecord and cityId to a Number, or these casts throw
        // ClassCastException.
        return createRecentWay(((TrackRecord) id).getValue(), ((Number) cityId).intValue(), (Coordinate) start, (Coordinate) finish, (String) name, (Instant) searchTime);
    }
}
