package app.load;

import app.geo.Distance;
import app.geo.NamedLocation;
import app.model.transport.TransportKey;
import app.settings.model.RoutePriority;
import com.arkivanov.mvikotlin.core.store.Store;
import app.usage.UsageState;
import app.content.ContentItem;
import app.content.Icon;
import java.util.List;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Nested types for a route planner: what can be searched, the actions it accepts, the results a
 * search yields, the state it exposes, and the transport legs and ways of a found route.
 */
public interface RoutePlanner extends Store<RoutePlanner.Action, RoutePlanner.State, RoutePlanner.Search> {

    public static interface Search {

        /**
         * Singleton: the constructor is private, so the static instance is the only OpenSearch.
         * Equality checks the type, so it also holds for a deserialized or reflected copy.
         */
        public static final class OpenSearch implements Search {
            public static final OpenSearch instance;

            static {
                OpenSearch openSearch;
                openSearch = new OpenSearch();
                instance = openSearch;
            }

            private OpenSearch() {
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenSearch)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                // A fixed hash, so the value is the same on every call and for every instance, as
                // equals requires.
                return -1144753377;
            }

            public String toString() {
                return "OpenSearch";
            }
        }
    }

    public static interface Action {

        /**
         * Parameterless actions (Deselect, Favorite, Research, Switch) are singletons with
         * type-based equality, so they can be matched by equals or by identity with the same
         * result.
         */
        public static final class Deselect implements Action {
            public static final Deselect instance;

            static {
                Deselect deselect;
                deselect = new Deselect();
                instance = deselect;
            }

            private Deselect() {
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Deselect)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return -1799315914;
            }

            public String toString() {
                return "Deselect";
            }
        }

        public static final class Favorite implements Action {
            public static final Favorite instance;

            static {
                Favorite favorite;
                favorite = new Favorite();
                instance = favorite;
            }

            private Favorite() {
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Favorite)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return -1768404203;
            }

            public String toString() {
                return "Favorite";
            }
        }

        public static final class Finish implements Action {
            private final NamedLocation point;

            /**
             * A point is required, and a null point fails here rather than later in equals or
             * hashCode.
             */
            public Finish(NamedLocation point) {
                Intrinsics.checkNotNullParameter(point, "point");
                this.point = point;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Finish)) {
                    return false;
                }
                Finish finish = (Finish) obj;
                return Intrinsics.areEqual(this.point, finish.point);
            }

            public final NamedLocation getPoint() {
                return this.point;
            }

            public int hashCode() {
                return this.point.hashCode();
            }

            public String toString() {
                return "Finish(point=" + this.point + ")";
            }
        }

        public static final class Research implements Action {
            public static final Research instance;

            static {
                Research research;
                research = new Research();
                instance = research;
            }

            private Research() {
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Research)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return 1124877076;
            }

            public String toString() {
                return "Research";
            }
        }

        public static final class Select implements Action {
            private final String id;

            /**
             * The id is required. Two Select actions are equal exactly when their ids are equal.
             */
            public Select(String id) {
                Intrinsics.checkNotNullParameter(id, "id");
                this.id = id;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Select)) {
                    return false;
                }
                Select select = (Select) obj;
                return Intrinsics.areEqual(this.id, select.id);
            }

            public final String getId() {
                return this.id;
            }

            public int hashCode() {
                return this.id.hashCode();
            }

            public String toString() {
                return "Select(id=" + this.id + ")";
            }
        }

        public static final class SelectRoute implements Action {
            private final String id;
            private final int routeId;

            /**
             * The id must be non-null. routeId is a plain int with no range check here, so zero
             * and negative values are accepted.
             */
            public SelectRoute(String id, int routeId) {
                Intrinsics.checkNotNullParameter(id, "id");
                this.id = id;
                this.routeId = routeId;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SelectRoute)) {
                    return false;
                }
                SelectRoute selectRoute = (SelectRoute) obj;
                return Intrinsics.areEqual(this.id, selectRoute.id) && this.routeId == selectRoute.routeId;
            }

            public final String getId() {
                return this.id;
            }

            public final int getRouteId() {
                return this.routeId;
            }

            public int hashCode() {
                // Combines both fields. For example, id "a" (hash 97) with routeId 2 gives 97 * 31
                // + 2 = 3009.
                return (this.id.hashCode() * 31) + this.routeId;
            }

            public String toString() {
                return "SelectRoute(id=" + this.id + ", routeId=" + this.routeId + ")";
            }
        }

        public static final class Set implements Action {
            private final NamedLocation finish;
            private final NamedLocation start;

            /**
             * Both ends are required. Swapping them gives a different action, because equals and
             * hashCode are order-sensitive.
             */
            public Set(NamedLocation start, NamedLocation finish) {
                Intrinsics.checkNotNullParameter(start, "start");
                Intrinsics.checkNotNullParameter(finish, "finish");
                this.start = start;
                this.finish = finish;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Set)) {
                    return false;
                }
                Set set = (Set) obj;
                return Intrinsics.areEqual(this.start, set.start) && Intrinsics.areEqual(this.finish, set.finish);
            }

            public final NamedLocation getFinish() {
                return this.finish;
            }

            public final NamedLocation getStart() {
                return this.start;
            }

            public int hashCode() {
                return (this.start.hashCode() * 31) + this.finish.hashCode();
            }

            public String toString() {
                return "Set(start=" + this.start + ", finish=" + this.finish + ")";
            }
        }

        public static final class Start implements Action {
            private final NamedLocation point;

            public Start(NamedLocation point) {
                Intrinsics.checkNotNullParameter(point, "point");
                this.point = point;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Start)) {
                    return false;
                }
                Start start = (Start) obj;
                return Intrinsics.areEqual(this.point, start.point);
            }

            public final NamedLocation getPoint() {
                return this.point;
            }

            public int hashCode() {
                return this.point.hashCode();
            }

            public String toString() {
                return "Start(point=" + this.point + ")";
            }
        }

        public static final class Switch implements Action {
            public static final Switch instance;

            static {
                Switch switchAction;
                switchAction = new Switch();
                instance = switchAction;
            }

            private Switch() {
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Switch)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return -1822014739;
            }

            public String toString() {
                return "Switch";
            }
        }
    }

    public static interface Result {

        public static final class Error implements Result {
            private final String message;

            /**
             * The message may be null, unlike every other field in Result.
             */
            public Error(String str) {
                this.message = str;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Error)) {
                    return false;
                }
                Error error = (Error) obj;
                return Intrinsics.areEqual(this.message, error.message);
            }

            public final String getMessage() {
                return this.message;
            }

            public int hashCode() {
                String str = this.message;
                // A null message hashes to 0, which matches equals treating two null messages as
                // equal.
                if (str == null) {
                    return 0;
                }
                return str.hashCode();
            }

            public String toString() {
                return "Error(message=" + this.message + ")";
            }
        }

        /**
         * Singleton marker for a search still running. It carries no data, so all Progress values
         * are equal.
         */
        public static final class Progress implements Result {
            public static final Progress instance;

            static {
                Progress progress;
                progress = new Progress();
                instance = progress;
            }

            private Progress() {
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Progress)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return -2062007782;
            }

            public String toString() {
                return "Progress";
            }
        }

        /**
         * type and items are both required. The list is stored as given and is not copied.
         */
        public static final class Success implements Result {
            private final List items;
            private final RoutePriority type;

            public Success(RoutePriority type, List items) {
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(items, "items");
                this.type = type;
                this.items = items;
            }

            // Fields whose bit is set in the mask are taken from the given instance.
            public static /* synthetic */ Success copy$default(Success success, RoutePriority routePriority, List list, int i, Object obj) {
                // For example, mask 2 with a new list keeps the current type and replaces only the
                // items.
                if ((i & 1) != 0) {
                    routePriority = success.type;
                }
                if ((i & 2) != 0) {
                    list = success.items;
                }
                return success.copy(routePriority, list);
            }

            public final Success copy(RoutePriority type, List items) {
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(items, "items");
                return new Success(type, items);
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Success)) {
                    return false;
                }
                Success success = (Success) obj;
                // type is an enum, so comparing by reference is enough.
                return this.type == success.type && Intrinsics.areEqual(this.items, success.items);
            }

            public final List getItems() {
                return this.items;
            }

            public final RoutePriority getType() {
                return this.type;
            }

            public int hashCode() {
                // Enum hashCode is identity-based, so this hash can differ between runs. It is
                // consistent only within one process.
                return (this.type.hashCode() * 31) + this.items.hashCode();
            }

            public String toString() {
                return "Success(type=" + this.type + ", items=" + this.items + ")";
            }
        }
    }

    /**
     * Immutable snapshot. start, finish and search may each be null, and a change is made by
     * building a new instance through copy.
     */
    public static final class State {
        private final NamedLocation finish;
        private final NamedLocation start;
        private final boolean inFavorite;
        private final Result search;

        public State(NamedLocation namedLocation, NamedLocation namedLocation2, Result result, boolean z) {
            this.start = namedLocation;
            this.finish = namedLocation2;
            this.search = result;
            this.inFavorite = z;
        }

        public /* synthetic */ State(NamedLocation namedLocation, NamedLocation namedLocation2, Result result, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Each set mask bit replaces that argument with its default: null for the first three,
            // false for inFavorite. For example, mask 0b1011 keeps only the given result.
            this((i & 1) != 0 ? null : namedLocation, (i & 2) != 0 ? null : namedLocation2, (i & 4) != 0 ? null : result, (i & 8) != 0 ? false : z);
        }

        // Fields whose bit is set in the mask are taken from the given instance.
        public static /* synthetic */ State copy$default(State state, NamedLocation namedLocation, NamedLocation namedLocation2, Result result, boolean z, int i, Object obj) {
            // For example, mask 0b0100 with new start, finish and inFavorite values keeps only the
            // existing search.
            if ((i & 1) != 0) {
                namedLocation = state.start;
            }
            if ((i & 2) != 0) {
                namedLocation2 = state.finish;
            }
            if ((i & 4) != 0) {
                result = state.search;
            }
            if ((i & 8) != 0) {
                z = state.inFavorite;
            }
            return state.copy(namedLocation, namedLocation2, result, z);
        }

        public final State copy(NamedLocation namedLocation, NamedLocation namedLocation2, Result result, boolean z) {
            return new State(namedLocation, namedLocation2, result, z);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof State)) {
                return false;
            }
            State state = (State) obj;
            return Intrinsics.areEqual(this.start, state.start) && Intrinsics.areEqual(this.finish, state.finish) && Intrinsics.areEqual(this.search, state.search) && this.inFavorite == state.inFavorite;
        }

        public final NamedLocation getFinish() {
            return this.finish;
        }

        public final boolean getInFavorite() {
            return this.inFavorite;
        }

        public final Result getSearch() {
            return this.search;
        }

        public final NamedLocation getStart() {
            return this.start;
        }

        public int hashCode() {
            NamedLocation namedLocation = this.start;
            // Null fields contribute 0. An all-null state with inFavorite false hashes to ((0 * 31
            // + 0) * 31 + 0) * 31 + 1237 = 1237.
            int hashCode = (namedLocation == null ? 0 : namedLocation.hashCode()) * 31;
            NamedLocation namedLocation2 = this.finish;
            int hashCode2 = (hashCode + (namedLocation2 == null ? 0 : namedLocation2.hashCode())) * 31;
            Result result = this.search;
            return ((hashCode2 + (result != null ? result.hashCode() : 0)) * 31) + Boolean.hashCode(this.inFavorite);
        }

        public String toString() {
            return "State(start=" + this.start + ", finish=" + this.finish + ", search=" + this.search + ", inFavorite=" + this.inFavorite + ")";
        }
    }

    /**
     * Base for the legs of a route. Every leg has a time and a distance that callers can read
     * without knowing the subclass.
     */
    public static abstract class Transport {
        private final double distance;
        private final kotlin.time.Duration time;

        /**
         * The base keeps its own time and distance, but the abstract getters are overridden to
         * return the subclass's copies.
         */
        private Transport(kotlin.time.Duration j, double d) {
            this.time = j;
            this.distance = d;
        }

        /**
         * Entry point for the subclasses, which pass a null marker. It forwards to the private
         * constructor.
         */
        public /* synthetic */ Transport(kotlin.time.Duration j, double d, DefaultConstructorMarker defaultConstructorMarker) {
            this(j, d);
        }

        public abstract double getDistance();

        public abstract kotlin.time.Duration getTime();

        public static final class Foot extends Transport {
            private final double distance;
            private final kotlin.time.Duration time;

            /**
             * Only reachable through the marker constructor below.
             */
            private Foot(kotlin.time.Duration j, double d) {
                super(j, d, null);
                this.time = j;
                this.distance = d;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Foot)) {
                    return false;
                }
                Foot foot = (Foot) obj;
                // Time and distance are compared through helpers rather than ==. hashCode uses
                // matching helpers for the same fields, and the two must stay in step.
                return Intrinsics.areEqual(this.time, foot.time) && Distance.isEqual(this.distance, foot.distance);
            }

            @Override // app.load.RoutePlanner.Transport
            public double getDistance() {
                return this.distance;
            }

            @Override // app.load.RoutePlanner.Transport
            public kotlin.time.Duration getTime() {
                return this.time;
            }

            @Override
            public int hashCode() {
                // Must agree with equals: values that compare equal have to produce the same hash.
                return (this.time.hashCode() * 31) + Distance.hashMeters(this.distance);
            }

            @Override
            public String toString() {
                return "Foot(time=" + this.time + ", distance=" + Distance.describe(this.distance) + ")";
            }

            public /* synthetic */ Foot(kotlin.time.Duration j, double d, DefaultConstructorMarker defaultConstructorMarker) {
                this(j, d);
            }
        }

        public static final class Route extends Transport {
            private final boolean expand;
            private final double distance;
            private final kotlin.Pair line;
            private final Icon routeIcon;
            private final int routeId;
            private final ContentItem.Route routeNumber;
            private final UsageState routePrice;
            private final List stops;
            private final kotlin.time.Duration time;
            private final TransportKey transportKey;

            /**
             * routeNumber is the only reference argument that may be null. The other references
             * are checked before the superclass constructor runs.
             */
            private Route(kotlin.time.Duration j, double d, int i, Icon routeIcon, ContentItem.Route route, UsageState routePrice, TransportKey transportKey, List stops, kotlin.Pair line, boolean z) {
                super(j, d, null);
                Intrinsics.checkNotNullParameter(routeIcon, "routeIcon");
                Intrinsics.checkNotNullParameter(routePrice, "routePrice");
                Intrinsics.checkNotNullParameter(transportKey, "transportKey");
                Intrinsics.checkNotNullParameter(stops, "stops");
                Intrinsics.checkNotNullParameter(line, "line");
                this.time = j;
                this.distance = d;
                this.routeId = i;
                this.routeIcon = routeIcon;
                this.routeNumber = route;
                this.routePrice = routePrice;
                this.transportKey = transportKey;
                this.stops = stops;
                this.line = line;
                this.expand = z;
            }

            // Fields whose bit is set in the mask are taken from the given instance.
            public static /* synthetic */ Route copy$default(Route route, kotlin.time.Duration j, double d, int i, Icon icon, ContentItem.Route routeNumber, UsageState usageState, TransportKey transportKey, List list, kotlin.Pair line, boolean z, int mask, Object obj) {
                // For example, mask 0x1FF with z = true keeps every field except expand, giving
                // the same route with expand set.
                if ((mask & 1) != 0) {
                    j = route.time;
                }
                if ((mask & 2) != 0) {
                    d = route.distance;
                }
                if ((mask & 4) != 0) {
                    i = route.routeId;
                }
                if ((mask & 0x8) != 0) {
                    icon = route.routeIcon;
                }
                if ((mask & 0x10) != 0) {
                    routeNumber = route.routeNumber;
                }
                if ((mask & 0x20) != 0) {
                    usageState = route.routePrice;
                }
                if ((mask & 0x40) != 0) {
                    transportKey = route.transportKey;
                }
                if ((mask & 0x80) != 0) {
                    list = route.stops;
                }
                if ((mask & 0x100) != 0) {
                    line = route.line;
                }
                if ((mask & 0x200) != 0) {
                    z = route.expand;
                }
                return route.copy(j, d, i, icon, routeNumber, usageState, transportKey, list, line, z);
            }

            public final Route copy(kotlin.time.Duration time, double distance, int routeId, Icon routeIcon, ContentItem.Route routeNumber, UsageState routePrice, TransportKey transportKey, List stops, kotlin.Pair line, boolean expand) {
                Intrinsics.checkNotNullParameter(routeIcon, "routeIcon");
                Intrinsics.checkNotNullParameter(routePrice, "routePrice");
                Intrinsics.checkNotNullParameter(transportKey, "transportKey");
                Intrinsics.checkNotNullParameter(stops, "stops");
                Intrinsics.checkNotNullParameter(line, "line");
                return new Route(time, distance, routeId, routeIcon, routeNumber, routePrice, transportKey, stops, line, expand, null);
            }

            public final boolean getExpand() {
                return this.expand;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Route)) {
                    return false;
                }
                Route route = (Route) obj;
                // transportKey is compared by reference, and routeNumber is compared with a
                // null-safe check because it may be null.
                return Intrinsics.areEqual(this.time, route.time) && Distance.isEqual(this.distance, route.distance) && this.routeId == route.routeId && Intrinsics.areEqual(this.routeIcon, route.routeIcon) && Intrinsics.areEqual(this.routeNumber, route.routeNumber) && Intrinsics.areEqual(this.routePrice, route.routePrice) && this.transportKey == route.transportKey && Intrinsics.areEqual(this.stops, route.stops) && Intrinsics.areEqual(this.line, route.line) && this.expand == route.expand;
            }

            public final kotlin.Pair getLine() {
                return this.line;
            }

            public final Icon getRouteIcon() {
                return this.routeIcon;
            }

            public final int getRouteId() {
                return this.routeId;
            }

            public final ContentItem.Route getRouteNumber() {
                return this.routeNumber;
            }

            public final UsageState getRoutePrice() {
                return this.routePrice;
            }

            public final List getStops() {
                return this.stops;
            }

            public final TransportKey getTransportKey() {
                return this.transportKey;
            }

            @Override
            public int hashCode() {
                // Field order must match equals. A null routeNumber contributes 0 further down.
                int hash = ((((((this.time.hashCode() * 31) + Distance.hashMeters(this.distance)) * 31) + this.routeId) * 31) + this.routeIcon.hashCode()) * 31;
                ContentItem.Route number = this.routeNumber;
                // transportKey's hash goes into this value. If its type is an enum, as the ==
                // comparison in equals suggests, the hash can differ between runs.
                return ((((((((((hash + (number == null ? 0 : number.hashCode())) * 31) + this.routePrice.hashCode()) * 31) + this.transportKey.hashCode()) * 31) + this.stops.hashCode()) * 31) + this.line.hashCode()) * 31) + Boolean.hashCode(this.expand);
            }

            @Override
            public String toString() {
                return "Route(time=" + this.time + ", distance=" + Distance.describe(this.distance) + ", routeId=" + this.routeId + ", routeIcon=" + this.routeIcon + ", routeNumber=" + this.routeNumber + ", routePrice=" + this.routePrice + ", transportKey=" + this.transportKey + ", stops=" + this.stops + ", line=" + this.line + ", expand=" + this.expand + ")";
            }

            @Override // app.load.RoutePlanner.Transport
            public kotlin.time.Duration getTime() {
                return this.time;
            }

            @Override // app.load.RoutePlanner.Transport
            public double getDistance() {
                return this.distance;
            }

            public /* synthetic */ Route(kotlin.time.Duration j, double d, int i, Icon icon, ContentItem.Route route, UsageState usageState, TransportKey transportKey, List list, kotlin.Pair line, boolean z, DefaultConstructorMarker defaultConstructorMarker) {
                this(j, d, i, icon, route, usageState, transportKey, list, line, z);
            }
        }
    }

    /**
     * One candidate way between start and finish, with its id, cost, time, distance, selection
     * mode and transfer list.
     */
    public static final class Way {
        private final double cost;
        private final double distance;
        private final String id;
        private final SelectMode select;
        private final kotlin.time.Duration time;
        private final List transfer;

        /**
         * id, select and transfer are required. cost, time and distance are primitives and are not
         * range-checked.
         */
        private Way(String id, double d, kotlin.time.Duration j, double d2, SelectMode select, List transfer) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(select, "select");
            Intrinsics.checkNotNullParameter(transfer, "transfer");
            this.id = id;
            this.cost = d;
            this.time = j;
            this.distance = d2;
            this.select = select;
            this.transfer = transfer;
        }

        // Fields whose bit is set in the mask are taken from the given instance.
        public static /* synthetic */ Way copy$default(Way way, String str, double d, kotlin.time.Duration j, double d2, SelectMode selectMode, List list, int i, Object obj) {
            // For example, mask 0x10 with a new select mode keeps everything else, so only the
            // selection state changes.
            if ((i & 1) != 0) {
                str = way.id;
            }
            if ((i & 2) != 0) {
                d = way.cost;
            }
            if ((i & 4) != 0) {
                j = way.time;
            }
            if ((i & 8) != 0) {
                d2 = way.distance;
            }
            if ((i & 0x10) != 0) {
                selectMode = way.select;
            }
            if ((i & 0x20) != 0) {
                list = way.transfer;
            }
            return way.copy(str, d, j, d2, selectMode, list);
        }

        public final Way copy(String id, double cost, kotlin.time.Duration time, double distance, SelectMode select, List transfer) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(select, "select");
            Intrinsics.checkNotNullParameter(transfer, "transfer");
            return new Way(id, cost, time, distance, select, transfer, null);
        }

        public final double getCost() {
            return this.cost;
        }

        public final double getDistance() {
            return this.distance;
        }

        public final String getId() {
            return this.id;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Way)) {
                return false;
            }
            Way way = (Way) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
            // matches Double.hashCode, which hashCode uses below.
            return Intrinsics.areEqual(this.id, way.id) && Double.compare(this.cost, way.cost) == 0 && Intrinsics.areEqual(this.time, way.time) && Distance.isEqual(this.distance, way.distance) && this.select == way.select && Intrinsics.areEqual(this.transfer, way.transfer);
        }

        public final SelectMode getSelect() {
            return this.select;
        }

        public final kotlin.time.Duration getTime() {
            return this.time;
        }

        public final List getTransfer() {
            return this.transfer;
        }

        public int hashCode() {
            // The select enum hash is identity-based, so this hash can differ between runs.
            return (((((((((this.id.hashCode() * 31) + Double.hashCode(this.cost)) * 31) + this.time.hashCode()) * 31) + Distance.hashMeters(this.distance)) * 31) + this.select.hashCode()) * 31) + this.transfer.hashCode();
        }

        public String toString() {
            return "Way(id=" + this.id + ", cost=" + this.cost + ", time=" + this.time + ", distance=" + Distance.describe(this.distance) + ", select=" + this.select + ", transfer=" + this.transfer + ")";
        }

        public /* synthetic */ Way(String str, double d, kotlin.time.Duration j, double d2, SelectMode selectMode, List list, DefaultConstructorMarker defaultConstructorMarker) {
            this(str, d, j, d2, selectMode, list);
        }
    }

    /**
     * Selection state of a way. Declaration order fixes ordinal and entry order, so reordering the
     * constants changes both.
     */
    public static enum SelectMode {
        NONE,
        PREVIEW,
        SELECT;

        /**
         * Built once from values() in declaration order.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
