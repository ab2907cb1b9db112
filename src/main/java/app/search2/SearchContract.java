package app.search2;

import app.content.ContentItem;

import app.geo.Coordinate;
import app.geo.NamedLocation;

import dev.icerock.moko.resources.ImageResource;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.mvikotlin.core.store.Store;

/**
 * Screen contract for search: the actions it accepts and the immutable state it renders, each
 * compared by value so a state holding equal data counts as unchanged.
 */
public interface SearchContract extends Store<SearchContract.Action, SearchContract.State, Object> {

    /**
     * Closed set of inputs to the search screen; only Search carries data, the rest are stateless
     * singletons.
     */
    public static interface Action {
        public static final class Search implements Action {
            private final String query;

            public Search(String query) {
                this.query = query;
            }

            /**
             * Returned as given; the constructor does no null check, so the value may be null.
             */
            public final String getQuery() { return this.query; }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Search)) {
                    return false;
                }
                Search otherSearch = (Search) other;
                // areEqual tolerates a null query on either side, so two Search actions with null
                // queries are equal.
                return Intrinsics.areEqual(this.query, otherSearch.query);
            }

            public int hashCode() {
                // Throws NullPointerException if the query is null, even though equals accepts
                // null; keep the two consistent when changing either.
                return this.query.hashCode();
            }

            public String toString() {
                return "Search(query=" + this.query + ")";
            }
        }

        public static final class ClearRecent implements Action {
            /**
             * The only instance; the private constructor keeps it single, but equals still matches
             * by type in case another instance appears.
             */
            public static final ClearRecent INSTANCE = new ClearRecent();

            private ClearRecent() {}

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof ClearRecent;
            }

            public int hashCode() {
                // Fixed value, since there are no fields to hash; any constant keeps equals and
                // hashCode consistent.
                return -424573251;
            }

            public String toString() {
                return "ClearRecent";
            }
        }

        public static final class PressRecent implements Action {
            public static final PressRecent INSTANCE = new PressRecent();

            private PressRecent() {}

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof PressRecent;
            }

            public int hashCode() {
                return -1295866829;
            }

            public String toString() {
                return "PressRecent";
            }
        }

        public static final class ResetFavorites implements Action {
            public static final ResetFavorites INSTANCE = new ResetFavorites();

            private ResetFavorites() {}

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof ResetFavorites;
            }

            public int hashCode() {
                return -690548237;
            }

            public String toString() {
                return "ResetFavorites";
            }
        }
    }

    /**
     * Full snapshot of the search screen. Changes go through copy, which yields a new State and
     * leaves the receiver untouched.
     */
    public static final class State {
        private final String query;
        private final NamedLocation user;

        private final List routes;

        private final List favorites;

        private final List stops;

        private final List remote;

        private final boolean recent;

        private final List recentItems;

        public State(
            String query,
            NamedLocation user,
            List routes,
            List favorites,
            List stops,
            List remote,
            boolean recent,
            List recentItems
        ) {
            this.query = query;
            this.user = user;
            this.routes = routes;
            this.favorites = favorites;
            this.stops = stops;
            this.remote = remote;
            this.recent = recent;
            this.recentItems = recentItems;
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public State(String query, NamedLocation user, List routes, List favorites, List stops, List remote, boolean recent, List recentItems, int mask, DefaultConstructorMarker marker) {
            // Defaults: empty query, no user, empty lists, recent set to true. For example, mask
            // 0b1000000 (64) replaces only recent, giving true whatever was passed.
            this((mask & 1) != 0 ? "" : query, (mask & 2) != 0 ? null : user, (mask & 4) != 0 ? CollectionsKt.emptyList() : routes, (mask & 8) != 0 ? CollectionsKt.emptyList() : favorites, (mask & 16) != 0 ? CollectionsKt.emptyList() : stops, (mask & 32) != 0 ? CollectionsKt.emptyList() : remote, (mask & 64) != 0 ? true : recent, (mask & 128) != 0 ? CollectionsKt.emptyList() : recentItems);
        }

        /**
         * A set bit here keeps the field from the existing state. For example, mask 255 minus 1
         * (254) keeps everything except the query, which takes the passed value.
         */
        public static State copy$default(State state, String query, NamedLocation user, List routes, List favorites, List stops, List remote, boolean recent, List recentItems, int mask, Object obj) {
            String query2 = (mask & 1) != 0 ? state.query : query;
            NamedLocation user2 = (mask & 2) != 0 ? state.user : user;
            List routes2 = (mask & 4) != 0 ? state.routes : routes;
            List favorites2 = (mask & 8) != 0 ? state.favorites : favorites;
            List stops2 = (mask & 16) != 0 ? state.stops : stops;
            List remote2 = (mask & 32) != 0 ? state.remote : remote;
            boolean recent2 = (mask & 64) != 0 ? state.recent : recent;
            List recentItems2 = (mask & 128) != 0 ? state.recentItems : recentItems;
            return state.copy(query2, user2, routes2, favorites2, stops2, remote2, recent2, recentItems2);
        }

        /**
         * Rejects a null query or a null list with an exception; user alone may be null. The
         * public constructor does no such checks.
         */
        public final State copy(String query, NamedLocation user, List routes, List favorites, List stops, List remote, boolean recent, List recentItems) {
            Intrinsics.checkNotNullParameter(query, "query");
            Intrinsics.checkNotNullParameter(routes, "routes");
            Intrinsics.checkNotNullParameter(favorites, "favorites");
            Intrinsics.checkNotNullParameter(stops, "stops");
            Intrinsics.checkNotNullParameter(remote, "remote");
            Intrinsics.checkNotNullParameter(recentItems, "recentItems");
            return new State(query, user, routes, favorites, stops, remote, recent, recentItems);
        }

        public final List getFavorites() { return this.favorites; }

        public final String getQuery() { return this.query; }
        public final boolean isRecent() { return this.recent; }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof State)) {
                return false;
            }
            State otherState = (State) other;
            // The lists are compared with their own equals, so two states holding equal elements
            // in the same order are equal, even if the list objects differ.
            return Intrinsics.areEqual(this.query, otherState.query) && Intrinsics.areEqual(this.user, otherState.user) && Intrinsics.areEqual(this.routes, otherState.routes) && Intrinsics.areEqual(this.favorites, otherState.favorites) && Intrinsics.areEqual(this.stops, otherState.stops) && Intrinsics.areEqual(this.remote, otherState.remote) && this.recent == otherState.recent && Intrinsics.areEqual(this.recentItems, otherState.recentItems);
        }

        public final List getRecentItems() { return this.recentItems; }

        public final List getRemote() { return this.remote; }

        public final List getRoutes() { return this.routes; }

        public int hashCode() {
            int hashCode = this.query.hashCode() * 31;
            NamedLocation namedLocation = this.user;
            // Folds each field in with factor 31 in declaration order, and a null user counts as
            // 0. It must cover the same fields as equals.
            return ((((((((((((hashCode + (namedLocation == null ? 0 : namedLocation.hashCode())) * 31) + this.routes.hashCode()) * 31) + this.favorites.hashCode()) * 31) + this.stops.hashCode()) * 31) + this.remote.hashCode()) * 31) + Boolean.hashCode(this.recent)) * 31) + this.recentItems.hashCode();
        }

        public final List getStops() { return this.stops; }

        public final NamedLocation getUser() { return this.user; }

        public String toString() {
            return "State(query=" + this.query + ", user=" + this.user + ", routes=" + this.routes + ", favorites=" + this.favorites + ", stops=" + this.stops + ", remote=" + this.remote + ", recent=" + this.recent + ", recentItems=" + this.recentItems + ")";
        }
    }

    /**
     * One route result. finish is the only reference field that may be null; the others are
     * checked on construction.
     */
    public static final class Route {
        private final int routeId;
        private final ContentItem logo;
        private final boolean gps;
        private final boolean schedule;

        private final String start;
        private final String finish;

        private final List searchKeys;


        public Route(int routeId, ContentItem logo, boolean gps, boolean schedule, String start, String finish, List searchKeys) {
            Intrinsics.checkNotNullParameter(logo, "logo");
            Intrinsics.checkNotNullParameter(start, "start");
            Intrinsics.checkNotNullParameter(searchKeys, "searchKeys");
            this.routeId = routeId;
            this.logo = logo;
            this.gps = gps;
            this.schedule = schedule;
            this.start = start;
            this.finish = finish;
            this.searchKeys = searchKeys;
        }

        public final String getFinish() { return this.finish; }
        public final boolean isGps() { return this.gps; }
        public final ContentItem getLogo() { return this.logo; }
        public final int getRouteId() { return this.routeId; }
        public final boolean isSchedule() { return this.schedule; }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Route)) {
                return false;
            }
            Route otherRoute = (Route) other;
            return this.routeId == otherRoute.routeId && Intrinsics.areEqual(this.logo, otherRoute.logo) && this.gps == otherRoute.gps && this.schedule == otherRoute.schedule && Intrinsics.areEqual(this.start, otherRoute.start) && Intrinsics.areEqual(this.finish, otherRoute.finish) && Intrinsics.areEqual(this.searchKeys, otherRoute.searchKeys);
        }

        public final List getSearchKeys() { return this.searchKeys; }

        public final String getStart() { return this.start; }

        public int hashCode() {
            // A null finish contributes 0, matching the null-tolerant comparison in equals.
            int result = (((((((((this.routeId * 31) + this.logo.hashCode()) * 31) + Boolean.hashCode(this.gps)) * 31) + Boolean.hashCode(this.schedule)) * 31) + this.start.hashCode()) * 31) + (this.finish == null ? 0 : this.finish.hashCode());
            return (result * 31) + this.searchKeys.hashCode();
        }

        public String toString() {
            return "Route(routeId=" + this.routeId + ", logo=" + this.logo + ", gps=" + this.gps + ", schedule=" + this.schedule + ", start=" + this.start + ", finish=" + this.finish + ", searchKeys=" + this.searchKeys + ")";
        }
    }

    /**
     * One stop result. Every reference field is required, so hashCode can call each one without
     * null guards.
     */
    public static final class Stop {
        private final int stopId;

        private final String name;

        private final Coordinate location;

        private final ImageResource image;

        private final String description;


        public Stop(int stopId, String name, Coordinate location, ImageResource image, String description) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(location, "location");
            Intrinsics.checkNotNullParameter(image, "image");
            Intrinsics.checkNotNullParameter(description, "description");
            this.stopId = stopId;
            this.name = name;
            this.location = location;
            this.image = image;
            this.description = description;
        }

        public final String getDescription() { return this.description; }
        public final ImageResource getImage() { return this.image; }
        public final Coordinate getLocation() { return this.location; }

        public final String getName() { return this.name; }

        public final int getStopId() { return this.stopId; }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Stop)) {
                return false;
            }
            Stop otherStop = (Stop) other;
            return this.stopId == otherStop.stopId && Intrinsics.areEqual(this.name, otherStop.name) && Intrinsics.areEqual(this.location, otherStop.location) && Intrinsics.areEqual(this.image, otherStop.image) && Intrinsics.areEqual(this.description, otherStop.description);
        }

        public int hashCode() {
            return (((((((this.stopId * 31) + this.name.hashCode()) * 31) + this.location.hashCode()) * 31) + this.image.hashCode()) * 31) + this.description.hashCode();
        }

        public String toString() {
            return "Stop(stopId=" + this.stopId + ", name=" + this.name + ", location=" + this.location + ", image=" + this.image + ", description=" + this.description + ")";
        }
    }
}
