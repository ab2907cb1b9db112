/*
 * Maps each Favorite subtype (PlaceItem, RouteItem, ScheduleItem, StopItem and TrackRecord) to a
 * MapObjectType and to a string key. It then combines both with a name from the caller into a
 * ShortcutGateway.ShortcutInput. Keys join "favorite_", the type's label, "_" and the item's own
 * key. Any other Favorite subtype throws NoWhenBranchMatchedException in both mappings.
 */
package app.favorites;

import app.geo.MapObjectType;
import app.shortcuts.ShortcutGateway;

import favorite.Favorite;
import favorite.PlaceItem;
import favorite.RouteItem;
import favorite.ScheduleItem;
import favorite.StopItem;
import favorite.TrackRecord;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class FavoritesKt {
    /**
     * Uses the same subtype checks as toFavoriteKey, so a key's label always matches the type
     * chosen here. TrackRecord maps to WAYS.
     */
    private static final MapObjectType toFavoriteType(Favorite favorite) {
        MapObjectType mapObjectType;
        if (favorite instanceof PlaceItem) {
            mapObjectType = MapObjectType.PLACE;
        } else if (favorite instanceof RouteItem) {
            mapObjectType = MapObjectType.ROUTE;
        } else if (favorite instanceof ScheduleItem) {
            mapObjectType = MapObjectType.SCHEDULE;
        } else if (favorite instanceof StopItem) {
            mapObjectType = MapObjectType.STOP;
        } else {
            if (!(favorite instanceof TrackRecord)) {
                throw new NoWhenBranchMatchedException();
            }
            mapObjectType = MapObjectType.WAYS;
        }
        return mapObjectType;
    }

    /**
     * A StopItem with key "42" gives "favorite_", then the STOP label, then "_42". Two items of
     * different subtypes get different keys only if their type labels differ.
     */
    public static final String toFavoriteKey(Favorite favorite) {
        Intrinsics.checkNotNullParameter(favorite, "<this>");
        if (favorite instanceof PlaceItem) {
            return "favorite_" + MapObjectType.PLACE.getLabel() + "_" + ((PlaceItem) favorite).getKey();
        }
        if (favorite instanceof RouteItem) {
            return "favorite_" + MapObjectType.ROUTE.getLabel() + "_" + ((RouteItem) favorite).getKey();
        }
        if (favorite instanceof ScheduleItem) {
            return "favorite_" + MapObjectType.SCHEDULE.getLabel() + "_" + ((ScheduleItem) favorite).getKey();
        }
        if (favorite instanceof StopItem) {
            return "favorite_" + MapObjectType.STOP.getLabel() + "_" + ((StopItem) favorite).getKey();
        }
        if (!(favorite instanceof TrackRecord)) {
            throw new NoWhenBranchMatchedException();
        }
        return "favorite_" + MapObjectType.WAYS.getLabel() + "_" + ((TrackRecord) favorite).getKey();
    }

    public static final ShortcutGateway.ShortcutInput toFavoriteItem(Favorite favorite, String name) {
        Intrinsics.checkNotNullParameter(favorite, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        // The name is passed through unchanged, while the key and type are derived from the
        // favorite.
        return new ShortcutGateway.ShortcutInput(name, toFavoriteKey(favorite), toFavoriteType(favorite));
    }
}
