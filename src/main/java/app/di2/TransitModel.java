/*
 * Defines the contract of a store built on MVIKotlin's Store: the Action values it accepts as
 * intents, the State it exposes, and the Route, Schedule and Stop row types. Each nested class is
 * an immutable value type. Its equals compares every field, its hashCode folds the fields together
 * with a factor of 31, and its toString prints each field by name. Route, Schedule, Stop and State
 * each offer a copy method plus a static copy that takes a bit mask, where a set bit keeps that
 * field from an existing instance instead of the argument. State also has a mask constructor that
 * falls back to an empty default.
 */
package app.di2;

import app.content.ContentItem;
import app.content.Icon;

import app.data.FavoritePlace;

import kotlin.collections.CollectionsKt;

import app.geo.Coordinate;
import app.geo.MapObjectType;
import app.geo.NamedLocation;

import app.model.id.FavoriteId;
import app.model.id.FavoriteRouteId;
import app.model.id.FavoriteScheduleId;
import app.model.id.FavoriteStopId;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.mvikotlin.core.store.Store;

/**
 * Binding Action as the intent type and State as the state type fixes what callers send to this
 * store and what they read back. Labels are typed only as Object, so nothing constrains them here.
 */
public interface TransitModel extends Store<TransitModel.Action, TransitModel.State, Object> {

    /**
     * A marker with no methods. Each implementation below keeps its arguments in final fields and
     * compares by class and field values. Two actions built from equal arguments are equal and
     * hash alike, while actions of different classes never compare equal, even with the same
     * fields.
     */
    interface Action {
        /**
         * Both ends may be null. Unlike the other actions, neither constructor argument is passed
         * to Intrinsics.h, and equals and hashCode both allow for null.
         */
        final class CompileRange implements Action {
            private final NamedLocation start;
            private final NamedLocation finish;

            public CompileRange(NamedLocation start, NamedLocation finish) {
                this.start = start;
                this.finish = finish;
            }

            public final NamedLocation getFinish() {
                return this.finish;
            }

            public final NamedLocation getStart() {
                return this.start;
            }

            /**
             * Intrinsics.areEqual treats two nulls as equal, so CompileRange(null, null) equals
             * another CompileRange(null, null), and a null end only ever matches a null end.
             */
            public boolean equals(Object other) {
                if (this == other) return true;
                // instanceof is false for null as well as for every other Action class, so
                // equals(null) returns false without a separate null test.
                if (!(other instanceof CompileRange)) return false;
                CompileRange compileRange = (CompileRange) other;
                if (!Intrinsics.areEqual(this.start, compileRange.start)) return false;
                if (!Intrinsics.areEqual(this.finish, compileRange.finish)) return false;
                return true;
            }

            /**
             * A null end contributes 0, so CompileRange(null, null) hashes to 0 * 31 + 0 = 0. With
             * a start hashing to 5 and a null finish the result is 5 * 31 = 155, which stays
             * consistent with equals for every null combination.
             */
            public int hashCode() {
                int hash = this.start == null ? 0 : this.start.hashCode();
                return ((hash) * 31) + (this.finish != null ? this.finish.hashCode() : 0);
            }

            public String toString() {
                return "Compile(start=" + this.start + ", finish=" + this.finish + ")";
            }
        }

        final class Insert implements Action {
            private final FavoritePlace data;

            /**
             * The check runs before the field is set, so an Insert with null data cannot be built.
             * This is what lets hashCode call data.hashCode() with no guard.
             */
            public Insert(FavoritePlace data) {
                Intrinsics.checkNotNullParameter(data, "data");
                this.data = data;
            }

            public final FavoritePlace getData() {
                return data;
            }

            /**
             * Two Insert actions are equal exactly when their FavoritePlace values are equal under
             * FavoritePlace's own equals.
             */
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Insert)) return false;
                Insert insert = (Insert) other;
                if (!Intrinsics.areEqual(this.data, insert.data)) return false;
                return true;
            }

            public int hashCode() {
                return this.data.hashCode();
            }

            public String toString() {
                return "Insert(data=" + this.data + ")";
            }
        }

        final class Nearby implements Action {
            private final Coordinate center;

            /**
             * center is required; construction throws for null, so equals and hashCode can use it
             * directly.
             */
            public Nearby(Coordinate center) {
                Intrinsics.checkNotNullParameter(center, "center");
                this.center = center;
            }

            public final Coordinate getCenter() {
                return center;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Nearby)) return false;
                Nearby nearby = (Nearby) other;
                if (!Intrinsics.areEqual(this.center, nearby.center)) return false;
                return true;
            }

            public int hashCode() {
                return this.center.hashCode();
            }

            public String toString() {
                return "Nearby(center=" + this.center + ")";
            }
        }

        final class Remove implements Action {
            private final FavoriteId favoriteId;

            /**
             * favoriteId is required. Remove carries only the id, so two Remove actions for the
             * same id are equal whatever else differs about the favorite.
             */
            public Remove(FavoriteId favoriteId) {
                Intrinsics.checkNotNullParameter(favoriteId, "favoriteId");
                this.favoriteId = favoriteId;
            }

            public final FavoriteId getFavoriteId() {
                return this.favoriteId;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Remove)) return false;
                Remove remove = (Remove) other;
                if (!Intrinsics.areEqual(this.favoriteId, remove.favoriteId)) return false;
                return true;
            }

            public int hashCode() {
                return this.favoriteId.hashCode();
            }

            public String toString() {
                return "Remove(favoriteId=" + this.favoriteId + ")";
            }
        }

        final class Rename implements Action {
            private final FavoriteId favoriteId;
            private final String name;

            /**
             * Both the id and the new name are required. Only null is rejected, so an empty or
             * blank name is stored as given.
             */
            public Rename(FavoriteId favoriteId, String name) {
                Intrinsics.checkNotNullParameter(favoriteId, "favoriteId");
                Intrinsics.checkNotNullParameter(name, "name");
                this.favoriteId = favoriteId;
                this.name = name;
            }

            public final FavoriteId getFavoriteId() {
                return this.favoriteId;
            }

            public final String getName() {
                return this.name;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Rename)) return false;
                Rename rename = (Rename) other;
                if (!Intrinsics.areEqual(this.favoriteId, rename.favoriteId)) return false;
                if (!Intrinsics.areEqual(this.name, rename.name)) return false;
                return true;
            }

            /**
             * Combines the two hashes as idHash * 31 + nameHash. For example, an id hashing to 1
             * with name "a" (hash 97) gives 31 + 97 = 128; larger values simply wrap as int
             * arithmetic does.
             */
            public int hashCode() {
                return (this.favoriteId.hashCode() * 31) + this.name.hashCode();
            }

            public String toString() {
                return "Rename(favoriteId=" + this.favoriteId + ", name=" + this.name + ")";
            }
        }

        final class Reorder implements Action {
            private final MapObjectType type;
            private final List ids;

            /**
             * Both arguments are required. ids is a raw List stored as the same reference passed
             * in, with no copy, so later changes to that list show through getIds, equals and
             * hashCode.
             */
            public Reorder(MapObjectType type, List ids) {
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(ids, "ids");
                this.type = type;
                this.ids = ids;
            }

            public final List getIds() {
                return this.ids;
            }

            public final MapObjectType getType() {
                return this.type;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Reorder)) return false;
                Reorder reorder = (Reorder) other;
                // type is compared by reference with !=, while ids uses List equality, which is
                // order-sensitive. A list [a, b] and a list [b, a] therefore make unequal Reorder
                // actions.
                if (this.type != reorder.type) return false;
                if (!Intrinsics.areEqual(this.ids, reorder.ids)) return false;
                return true;
            }

            public int hashCode() {
                // Folded as typeHash * 31 + idsHash, so reordering the ids usually changes the
                // hash as well as equality.
                return (this.type.hashCode() * 31) + this.ids.hashCode();
            }

            public String toString() {
                return "Reorder(type=" + this.type + ", ids=" + this.ids + ")";
            }
        }

        final class Search implements Action {
            private final String query;

            /**
             * query is optional and unchecked, so Search(null) is a valid action that differs from
             * a Search with any string.
             */
            public Search(String query) {
                this.query = query;
            }

            public final String getQuery() {
                return query;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Search)) return false;
                Search search = (Search) other;
                if (!Intrinsics.areEqual(this.query, search.query)) return false;
                return true;
            }

            /**
             * A null query hashes to 0, consistent with equals, under which two Search(null)
             * actions are equal.
             */
            public int hashCode() {
                return this.query == null ? 0 : this.query.hashCode();
            }

            public String toString() {
                return "Search(query=" + this.query + ")";
            }
        }

        final class Shortcut implements Action {
            private final FavoriteId favoriteId;
            private final String name;

            /**
             * Same shape and checks as Rename, but a separate class. A Shortcut and a Rename with
             * identical id and name are never equal, because the instanceof test in each equals
             * fails.
             */
            public Shortcut(FavoriteId favoriteId, String name) {
                Intrinsics.checkNotNullParameter(favoriteId, "favoriteId");
                Intrinsics.checkNotNullParameter(name, "name");
                this.favoriteId = favoriteId;
                this.name = name;
            }

            public final FavoriteId getFavoriteId() {
                return this.favoriteId;
            }

            public final String getName() {
                return this.name;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Shortcut)) return false;
                Shortcut shortcut = (Shortcut) other;
                if (!Intrinsics.areEqual(this.favoriteId, shortcut.favoriteId)) return false;
                if (!Intrinsics.areEqual(this.name, shortcut.name)) return false;
                return true;
            }

            public int hashCode() {
                return (this.favoriteId.hashCode() * 31) + this.name.hashCode();
            }

            public String toString() {
                return "Shortcut(favoriteId=" + this.favoriteId + ", name=" + this.name + ")";
            }
        }
    }

    /**
     * One route row. Of its fields, only id, name and icon go through Intrinsics.h. The route, transport
     * and userIndex fields may be null.
     */
    final class Route {
        /**
         * Held as a String, but compared, hashed and printed through FavoriteRouteId's
         * valuesEqual, hashOf and toStringOf rather than String's own methods.
         */
        private final String id;
        /**
         * A plain int, compared with != and added into the hash by value.
         */
        private final int routeId;
        private final String name;
        private final boolean gps;
        private final boolean schedule;
        private final Icon icon;
        /**
         * Optional: a null route contributes 0 to the hash and equals only another null route.
         */
        private final ContentItem.Route route;
        private final String transport;
        /**
         * Boxed so it can be null. equals uses Intrinsics.areEqual, which compares Integer values
         * rather than identity, so two separately boxed values of 1000 are equal.
         */
        private final Integer userIndex;

        /**
         * Private, so outside code builds a Route through the public constructor that takes a DefaultConstructorMarker
         * argument, or through copy.
         */
        private Route(String id, int routeId, String name, boolean gps, boolean schedule, Icon icon, ContentItem.Route route, String transport, Integer userIndex) {
            // Together with the checks on name and icon, this covers every field that must be
            // non-null; routeId has no range check, so zero or negative values are kept.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(icon, "icon");
            this.id = id;
            this.routeId = routeId;
            this.name = name;
            this.gps = gps;
            this.schedule = schedule;
            this.icon = icon;
            this.route = route;
            this.transport = transport;
            this.userIndex = userIndex;
        }

        public final boolean isGps() {
            return this.gps;
        }

        public final Icon getIcon() {
            return this.icon;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final ContentItem.Route getRoute() {
            return this.route;
        }

        public final int getRouteId() {
            return this.routeId;
        }

        public final boolean isSchedule() {
            return this.schedule;
        }

        public final String getTransport() {
            return this.transport;
        }

        public final Integer getUserIndex() {
            return this.userIndex;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Route)) return false;
            Route route = (Route) other;
            if (!FavoriteRouteId.valuesEqual(this.id, route.id)) return false;
            if (this.routeId != route.routeId) return false;
            if (!Intrinsics.areEqual(this.name, route.name)) return false;
            if (this.gps != route.gps) return false;
            if (this.schedule != route.schedule) return false;
            if (!Intrinsics.areEqual(this.icon, route.icon)) return false;
            if (!Intrinsics.areEqual(this.route, route.route)) return false;
            if (!Intrinsics.areEqual(this.transport, route.transport)) return false;
            if (!Intrinsics.areEqual(this.userIndex, route.userIndex)) return false;
            return true;
        }

        public int hashCode() {
            // Starts from FavoriteRouteId.hashOf(id). For each later field, in declaration order,
            // it computes hash * 31 + fieldHash, with null fields counted as 0. Any field added to
            // equals has to be folded in here too, or equal routes could hash differently.
            int hash = ((FavoriteRouteId.hashOf(this.id) * 31) + this.routeId) * 31;
            // Boolean.hashCode gives 1231 for true and 1237 for false. Flipping gps therefore
            // shifts the value before the final multiplications by 6 in one direction or the
            // other.
            hash = (((((hash + this.name.hashCode()) * 31) + Boolean.hashCode(this.gps)) * 31) + Boolean.hashCode(this.schedule)) * 31;
            hash += this.icon.hashCode();
            hash *= 31;
            hash += this.route == null ? 0 : this.route.hashCode();
            hash *= 31;
            hash += this.transport == null ? 0 : this.transport.hashCode();
            hash *= 31;
            return hash + (this.userIndex != null ? this.userIndex.hashCode() : 0);
        }

        public String toString() {
            // id is printed through FavoriteRouteId.toStringOf, not as a bare string, so it
            // matches how equals and hashCode treat it.
            return "Route(id=" + FavoriteRouteId.toStringOf(this.id) + ", routeId=" + this.routeId + ", name=" + this.name + ", gps=" + this.gps + ", schedule=" + this.schedule + ", icon=" + this.icon + ", route=" + this.route + ", transport=" + this.transport + ", userIndex=" + this.userIndex + ")";
        }

        /**
         * The DefaultConstructorMarker argument is not read. It only gives this public constructor a signature distinct
         * from the private one it delegates to.
         */
        public Route(String id, int routeId, String name, boolean gps, boolean schedule, Icon icon, ContentItem.Route route, String transport, Integer userIndex, DefaultConstructorMarker marker) {
            this(id, routeId, name, gps, schedule, icon, route, transport, userIndex);
        }

        // Every argument whose bit is set in mask is replaced by the current value of the given instance.
        public static Route copy(Route route, String id, int routeId, String name, boolean gps, boolean schedule, Icon icon, ContentItem.Route route2, String transport, Integer userIndex, int mask, Object recordType) {
            // Bits 1, 2, 4 and so on up to 256 follow the nine fields in declaration order. To
            // change only the name, pass mask 511 - 4 = 507 with the new name; the other eight
            // arguments are then ignored and may be null or zero. recordType is never read.
            return route.copy((mask & 1) != 0 ? route.id : id,
                    (mask & 2) != 0 ? route.routeId : routeId,
                    (mask & 4) != 0 ? route.name : name,
                    (mask & 8) != 0 ? route.gps : gps,
                    (mask & 16) != 0 ? route.schedule : schedule,
                    (mask & 32) != 0 ? route.icon : icon,
                    (mask & 64) != 0 ? route.route : route2,
                    (mask & 128) != 0 ? route.transport : transport,
                    (mask & 256) != 0 ? route.userIndex : userIndex);
        }

        /**
         * Checks id, name and icon before building, so a null in any of them fails in copy itself,
         * before the private constructor checks them again. route, transport and userIndex pass
         * through unchecked.
         */
        public final Route copy(String id, int routeId, String name, boolean gps, boolean schedule, Icon icon, ContentItem.Route route, String transport, Integer userIndex) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(icon, "icon");
            // Passes null for the DefaultConstructorMarker argument, since the delegating constructor ignores it.
            return new Route(id, routeId, name, gps, schedule, icon, route, transport, userIndex, (DefaultConstructorMarker) null);
        }
    }

    /**
     * One schedule row, tying a stop and a route together with a direction. Unlike Route, its
     * route and icon are required, and the icon must be an Icon.Tinted. Only userIndex may be
     * null.
     */
    final class Schedule {
        private final String id;
        /**
         * stopId, routeId and direction are plain ints, each compared with != and hashed by value.
         */
        private final int stopId;
        private final int routeId;
        private final int direction;
        private final boolean gps;
        private final boolean schedule;
        private final ContentItem.Route route;
        /**
         * Typed as Icon.Tinted, so an Icon of any other kind cannot be stored here.
         */
        private final Icon.Tinted icon;
        private final String stop;
        private final String name;
        private final Integer userIndex;

        /**
         * The five checks cover every reference field except userIndex. The ints and flags have no
         * range checks, so negative ids or directions are accepted.
         */
        private Schedule(String id, int stopId, int routeId, int direction, boolean gps, boolean schedule, ContentItem.Route route, Icon.Tinted icon, String stop, String name, Integer userIndex) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(route, "route");
            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(stop, "stop");
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.stopId = stopId;
            this.routeId = routeId;
            this.direction = direction;
            this.gps = gps;
            this.schedule = schedule;
            this.route = route;
            this.icon = icon;
            this.stop = stop;
            this.name = name;
            this.userIndex = userIndex;
        }

        public final int getDirection() {
            return this.direction;
        }

        public final boolean isGps() {
            return this.gps;
        }

        public final Icon.Tinted getIcon() {
            return this.icon;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final ContentItem.Route getRoute() {
            return this.route;
        }

        public final int getRouteId() {
            return this.routeId;
        }

        public final boolean isSchedule() {
            return this.schedule;
        }

        public final String getStop() {
            return this.stop;
        }

        public final int getStopId() {
            return this.stopId;
        }

        public final Integer getUserIndex() {
            return this.userIndex;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Schedule)) return false;
            Schedule schedule = (Schedule) other;
            // As in Route, id equality goes through FavoriteScheduleId.valuesEqual rather than
            // String.equals.
            if (!FavoriteScheduleId.valuesEqual(this.id, schedule.id)) return false;
            if (this.stopId != schedule.stopId) return false;
            if (this.routeId != schedule.routeId) return false;
            if (this.direction != schedule.direction) return false;
            if (this.gps != schedule.gps) return false;
            if (this.schedule != schedule.schedule) return false;
            if (!Intrinsics.areEqual(this.route, schedule.route)) return false;
            if (!Intrinsics.areEqual(this.icon, schedule.icon)) return false;
            if (!Intrinsics.areEqual(this.stop, schedule.stop)) return false;
            if (!Intrinsics.areEqual(this.name, schedule.name)) return false;
            if (!Intrinsics.areEqual(this.userIndex, schedule.userIndex)) return false;
            return true;
        }

        public int hashCode() {
            // Same fold as Route: start from FavoriteScheduleId.hashOf(id), then compute hash * 31
            // + next field. With an id hashing to 0 and stopId 2, this line gives (0 * 31 + 2) *
            // 31 = 62.
            int hash = ((FavoriteScheduleId.hashOf(this.id) * 31) + this.stopId) * 31;
            hash = (((hash + this.routeId) * 31 + this.direction) * 31 + Boolean.hashCode(this.gps)) * 31;
            // The route, icon, stop and name are hashed without null guards, which relies on the
            // constructor's Intrinsics.h checks on those fields.
            hash = (((hash + Boolean.hashCode(this.schedule)) * 31 + this.route.hashCode()) * 31 + this.icon.hashCode()) * 31;
            hash = ((hash + this.stop.hashCode()) * 31 + this.name.hashCode()) * 31;
            // userIndex is the one nullable field and contributes 0 when absent.
            return hash + (this.userIndex != null ? this.userIndex.hashCode() : 0);
        }

        public String toString() {
            return "Schedule(id=" + FavoriteScheduleId.toStringOf(this.id) + ", stopId=" + this.stopId + ", routeId=" + this.routeId + ", direction=" + this.direction + ", gps=" + this.gps + ", schedule=" + this.schedule + ", route=" + this.route + ", icon=" + this.icon + ", stop=" + this.stop + ", name=" + this.name + ", userIndex=" + this.userIndex + ")";
        }

        /**
         * The marker is not read; this public constructor only forwards to the private one and its
         * checks.
         */
        public Schedule(String id, int stopId, int routeId, int direction, boolean gps, boolean schedule, ContentItem.Route route, Icon.Tinted icon, String stop, String name, Integer userIndex, DefaultConstructorMarker marker) {
            this(id, stopId, routeId, direction, gps, schedule, route, icon, stop, name, userIndex);
        }

        // Every argument whose bit is set in mask is replaced by the current value of the given instance.
        public static Schedule copy(Schedule schedule, String id, int stopId, int routeId, int direction, boolean gps, boolean scheduleFlag, ContentItem.Route route, Icon.Tinted icon, String stop, String name, Integer userIndex, int mask, Object recordType) {
            // Eleven bits, 1 through 1024, follow declaration order, so mask 2047 copies every
            // field from schedule. The flag argument is named scheduleFlag because schedule
            // already names the source instance.
            return schedule.copy(
                    (mask & 1) != 0 ? schedule.id : id,
                    (mask & 2) != 0 ? schedule.stopId : stopId,
                    (mask & 4) != 0 ? schedule.routeId : routeId,
                    (mask & 8) != 0 ? schedule.direction : direction,
                    (mask & 16) != 0 ? schedule.gps : gps,
                    (mask & 32) != 0 ? schedule.schedule : scheduleFlag,
                    (mask & 64) != 0 ? schedule.route : route,
                    (mask & 128) != 0 ? schedule.icon : icon,
                    (mask & 256) != 0 ? schedule.stop : stop,
                    (mask & 512) != 0 ? schedule.name : name,
                    (mask & 1024) != 0 ? schedule.userIndex : userIndex);
        }

        /**
         * All five required references are checked again here, and only userIndex may be null.
         */
        public final Schedule copy(String id, int stopId, int routeId, int direction, boolean gps, boolean schedule, ContentItem.Route route, Icon.Tinted icon, String stop, String name, Integer userIndex) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(route, "route");
            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(stop, "stop");
            Intrinsics.checkNotNullParameter(name, "name");
            return new Schedule(id, stopId, routeId, direction, gps, schedule, route, icon, stop, name, userIndex, (DefaultConstructorMarker) null);
        }
    }

    /**
     * The query and five raw lists the store exposes. Apart from query, every field is a required,
     * non-null list.
     */
    final class State {
        /**
         * May be null; the mask constructor uses null as its default.
         */
        private final String query;
        private final List routes;
        private final List places;
        private final List stops;
        private final List schedules;
        private final List ways;

        /**
         * Lists are kept as the same references passed in, with no copy. Later changes to a passed
         * list show through the getters and affect equals and hashCode.
         */
        public State(String query, List routes, List places, List stops, List schedules, List ways) {
            Intrinsics.checkNotNullParameter(routes, "routes");
            Intrinsics.checkNotNullParameter(places, "places");
            Intrinsics.checkNotNullParameter(stops, "stops");
            Intrinsics.checkNotNullParameter(schedules, "schedules");
            Intrinsics.checkNotNullParameter(ways, "ways");
            this.query = query;
            this.routes = routes;
            this.places = places;
            this.stops = stops;
            this.schedules = schedules;
            this.ways = ways;
        }

        public final List getPlaces() {
            return this.places;
        }

        public final String getQuery() {
            return this.query;
        }

        public final List getRoutes() {
            return this.routes;
        }

        public final List getSchedules() {
            return this.schedules;
        }

        public final List getStops() {
            return this.stops;
        }

        public final List getWays() {
            return this.ways;
        }

        /**
         * List fields compare with List.equals, element by element and in order, so two states
         * holding the same rows in a different order are unequal.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof State)) return false;
            State state = (State) other;
            if (!Intrinsics.areEqual(this.query, state.query)) return false;
            if (!Intrinsics.areEqual(this.routes, state.routes)) return false;
            if (!Intrinsics.areEqual(this.places, state.places)) return false;
            if (!Intrinsics.areEqual(this.stops, state.stops)) return false;
            if (!Intrinsics.areEqual(this.schedules, state.schedules)) return false;
            if (!Intrinsics.areEqual(this.ways, state.ways)) return false;
            return true;
        }

        public int hashCode() {
            int hash = this.query == null ? 0 : this.query.hashCode();

            // Folds each list's hash in declaration order after the query, where a null query
            // counts as 0. For the default state, with no query and five empty lists each hashing
            // to 1, the steps are 1, 32, 993, 30784 and finally 954305.
            int totalHash = ((((hash * 31 + this.routes.hashCode()) * 31
                    + this.places.hashCode()) * 31
                    + this.stops.hashCode()) * 31
                    + this.schedules.hashCode()) * 31
                    + this.ways.hashCode();

            return totalHash;
        }

        public String toString() {
            return "State(query=" + this.query + ", routes=" + this.routes + ", places=" + this.places + ", stops=" + this.stops + ", schedules=" + this.schedules + ", ways=" + this.ways + ")";
        }

        // Every argument whose bit is set in mask falls back to its default: no query and empty lists.
        public State(String query, List routes, List places, List stops, List schedules, List ways, int mask, DefaultConstructorMarker marker) {
            // The bits are 1 for query and 2, 4, 8, 16 and 32 for the five lists in order. For
            // example, mask 63 ignores every argument and gives the default state. The DefaultConstructorMarker
            // argument is not read.
            this((mask & 1) != 0 ? null : query,
                    (mask & 2) != 0 ? CollectionsKt.emptyList() : routes,
                    (mask & 4) != 0 ? CollectionsKt.emptyList() : places,
                    (mask & 8) != 0 ? CollectionsKt.emptyList() : stops,
                    (mask & 16) != 0 ? CollectionsKt.emptyList() : schedules,
                    (mask & 32) != 0 ? CollectionsKt.emptyList() : ways);
        }

        // Every argument whose bit is set in mask is replaced by the current value of the given instance.
        public static State copy(State state, String query, List routes, List places, List stops, List schedules, List ways, int mask, Object recordType) {
            // Uses the same bit positions as the mask constructor but the opposite source: there a
            // set bit means the default, here it means the value from state. With mask 0 every
            // argument is used, so each passed list must then be non-null or the checks in copy
            // throw.
            return state.copy(
                    (mask & 1) != 0 ? state.query : query,
                    (mask & 2) != 0 ? state.routes : routes,
                    (mask & 4) != 0 ? state.places : places,
                    (mask & 8) != 0 ? state.stops : stops,
                    (mask & 16) != 0 ? state.schedules : schedules,
                    (mask & 32) != 0 ? state.ways : ways);
        }

        /**
         * query is left unchecked because State allows a null query; the five lists are checked
         * here and again in the constructor.
         */
        public final State copy(String query, List routes, List places, List stops, List schedules, List ways) {
            Intrinsics.checkNotNullParameter(routes, "routes");
            Intrinsics.checkNotNullParameter(places, "places");
            Intrinsics.checkNotNullParameter(stops, "stops");
            Intrinsics.checkNotNullParameter(schedules, "schedules");
            Intrinsics.checkNotNullParameter(ways, "ways");
            return new State(query, routes, places, stops, schedules, ways);
        }
    }

    /**
     * A stop row: id and stopId identify it, name, location and description are all required, and
     * userIndex is optional.
     */
    final class Stop {
        private final String id;
        private final int stopId;
        private final String name;
        private final Coordinate location;
        private final String description;
        private final Integer userIndex;

        /**
         * Every reference but userIndex is checked, so a stop without a description still needs
         * some non-null string.
         */
        private Stop(String id, int stopId, String name, Coordinate location, String description, Integer userIndex) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(location, "location");
            Intrinsics.checkNotNullParameter(description, "description");
            this.id = id;
            this.stopId = stopId;
            this.name = name;
            this.location = location;
            this.description = description;
            this.userIndex = userIndex;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getId() {
            return this.id;
        }

        public final Coordinate getLocation() {
            return this.location;
        }

        public final String getName() {
            return this.name;
        }

        public final int getStopId() {
            return this.stopId;
        }

        public final Integer getUserIndex() {
            return this.userIndex;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Stop)) return false;
            Stop stop = (Stop) other;
            // id equality goes through FavoriteStopId.valuesEqual, matching FavoriteStopId.hashOf
            // in hashCode.
            if (!FavoriteStopId.valuesEqual(this.id, stop.id)) return false;
            if (this.stopId != stop.stopId) return false;
            if (!Intrinsics.areEqual(this.name, stop.name)) return false;
            if (!Intrinsics.areEqual(this.location, stop.location)) return false;
            if (!Intrinsics.areEqual(this.description, stop.description)) return false;
            if (!Intrinsics.areEqual(this.userIndex, stop.userIndex)) return false;
            return true;
        }

        public int hashCode() {
            // Folds the fields in declaration order as hash * 31 + next. With an id hashing to 0
            // and stopId 7, this line gives 7 * 31 = 217.
            int hash = ((FavoriteStopId.hashOf(this.id) * 31) + this.stopId) * 31;
            hash = (((hash + this.name.hashCode()) * 31) + this.location.hashCode()) * 31;
            hash += this.description.hashCode();
            hash *= 31;
            return hash + (this.userIndex != null ? this.userIndex.hashCode() : 0);
        }

        public String toString() {
            return "Stop(id=" + FavoriteStopId.toStringOf(this.id) + ", stopId=" + this.stopId + ", name=" + this.name + ", location=" + this.location + ", description=" + this.description + ", userIndex=" + this.userIndex + ")";
        }

        public Stop(String id, int stopId, String name, Coordinate location, String description, Integer userIndex, DefaultConstructorMarker marker) {
            this(id, stopId, name, location, description, userIndex);
        }

        // Every argument whose bit is set in mask is replaced by the current value of the given instance.
        public static Stop copy(Stop stop, String id, int stopId, String name, Coordinate location, String description, Integer userIndex, int mask, Object recordType) {
            // Bits 1 through 32 follow declaration order, so mask 63 copies all six fields. Moving
            // a stop means mask 63 - 8 = 55 together with the new location.
            return stop.copy(
                    (mask & 1) != 0 ? stop.id : id,
                    (mask & 2) != 0 ? stop.stopId : stopId,
                    (mask & 4) != 0 ? stop.name : name,
                    (mask & 8) != 0 ? stop.location : location,
                    (mask & 16) != 0 ? stop.description : description,
                    (mask & 32) != 0 ? stop.userIndex : userIndex);
        }

        /**
         * Runs the same checks as the private constructor, but first, so a null shows up as a
         * failure in copy.
         */
        public final Stop copy(String id, int stopId, String name, Coordinate location, String description, Integer userIndex) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(location, "location");
            Intrinsics.checkNotNullParameter(description, "description");
            return new Stop(id, stopId, name, location, description, userIndex, (DefaultConstructorMarker) null);
        }
    }
}
