package app.launcher;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import dev.icerock.moko.resources.ColorResource;
import dev.icerock.moko.resources.ImageResource;
import app.content.ContentItem;
import com.arkivanov.decompose.value.Value;

/**
 * The screen exposes its state, receives user actions, shows transient messages and closes itself.
 * The value types below are immutable snapshots, and they compare by content.
 */
public interface HomeScreen {
    Value getState();

    void setAction(Action action);

    void showMessage(String message);

    void dismiss();

    /**
     * This is a marker type with no members. Every item's equals and hashCode delegate to its
     * Action values, so two items match only if their actions' own equals says they do.
     */
    interface Action {}

    /**
     * This is the whole content of the home screen as one value. Two states are equal exactly when
     * their item lists are equal.
     */
    final class HomeState {
        private final List items;

        public HomeState(List items) {
            // A null list is rejected here. The mask constructor below substitutes an empty list
            // instead of passing null through.
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        // bit 0 of mask selects the default (empty) item list
        public HomeState(List items, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? CollectionsKt.emptyList() : items);
        }

        public final List getItems() {
            return this.items;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HomeState)) {
                return false;
            }

            HomeState other = (HomeState) o;
            // List equality is element by element and order-sensitive. The same items in a
            // different order make a different state.
            if (!Intrinsics.areEqual(this.items, other.items)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            // This follows the list's hash, so it stays consistent with equals as long as the list
            // is not mutated after construction.
            return this.items.hashCode();
        }

        public String toString() {
            // The label printed is "State", not the class name. Anything matching on log text
            // should expect this form.
            return "State(items=" + this.items + ")";
        }
    }

    /**
     * A favorite entry shown inside a FavoritesSection. Long press, logo and description are
     * optional. The id, press action, header and color must be non-null.
     */
    final class FavoriteItem {
        private final String uniqueId;
        private final Action onPress;
        private final Action onLongPress;
        private final ImageResource logo;
        private final String header;
        private final String description;
        private final ColorResource color;

        public FavoriteItem(String uniqueId, Action onPress, Action onLongPress, ImageResource logo, String header, String description,
            ColorResource color) {

            // Only these four are checked. Null onLongPress, logo and description are accepted and
            // are handled as zero in hashCode.
            Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
            Intrinsics.checkNotNullParameter(onPress, "onPress");
            Intrinsics.checkNotNullParameter(header, "header");
            Intrinsics.checkNotNullParameter(color, "color");
            this.uniqueId = uniqueId;
            this.onPress = onPress;
            this.onLongPress = onLongPress;
            this.logo = logo;
            this.header = header;
            this.description = description;
            this.color = color;
        }

        public final ColorResource getColor() {
            return this.color;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getHeader() {
            return this.header;
        }

        public final ImageResource getLogo() {
            return this.logo;
        }

        public final Action getOnLongPress() {
            return this.onLongPress;
        }

        public final Action getOnPress() {
            return this.onPress;
        }

        public final String getUniqueId() {
            return this.uniqueId;
        }

        /**
         * Every field takes part, including both actions. Two favorites with the same id but
         * different actions are therefore not equal.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FavoriteItem)) {
                return false;
            }

            FavoriteItem other = (FavoriteItem) o;
            if (!Intrinsics.areEqual(this.uniqueId, other.uniqueId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onPress, other.onPress)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onLongPress, other.onLongPress)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.logo, other.logo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.header, other.header)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.color, other.color)) {
                return false;
            }

            return true;
        }

        /**
         * Standard 31-multiplier fold in declaration order, with each nullable field contributing
         * 0 when absent. For example, with uniqueId hashing to 1, onPress to 2, and every later
         * field 0, the result is 1·31⁶ + 2·31⁵ = 946,871,201. Larger values wrap on int overflow,
         * which is harmless for hashing. Reordering the lines changes every hash but not
         * correctness.
         */
        public int hashCode() {
            int result = this.uniqueId.hashCode();
            result = (result * 31) + this.onPress.hashCode();
            result = (result * 31) + (this.onLongPress == null ? 0 : this.onLongPress.hashCode());
            result = (result * 31) + (this.logo == null ? 0 : this.logo.hashCode());
            result = (result * 31) + this.header.hashCode();
            result = (result * 31) + (this.description == null ? 0 : this.description.hashCode());
            return (result * 31) + this.color.hashCode();
        }

        public String toString() {
            return "Favorite(uniqueId=" + this.uniqueId + ", onPress=" + this.onPress + ", onLongPress=" + this.onLongPress + ", logo=" +
                this.logo + ", header=" + this.header + ", description=" + this.description + ", color=" + this.color + ")";
        }
    }

    /**
     * Base of every row in the home list. Each row carries an id and the action fired on
     * selection. Ids are fixed strings for singleton rows and prefixed numbers for routes and
     * stops, so rows of different kinds never share an id unless a caller-supplied id matches one
     * of these strings.
     */
    abstract class ListItem {
        private final String uniqueId;
        private final Action action;

        /**
         * Private, so rows can only be built through the marker constructor by the nested
         * subclasses.
         */
        private ListItem(String uniqueId, Action action) {
            this.uniqueId = uniqueId;
            this.action = action;
        }

        /**
         * The marker is never read. Subclasses pass null; it only gives this constructor a
         * signature distinct from the private one.
         */
        public ListItem(String uniqueId, Action action, DefaultConstructorMarker marker) {
            this(uniqueId, action);
        }

        /**
         * Subclasses keep their own action field and override this getter. The base field and the
         * subclass field hold the same reference, except in FavoritesSection, where this returns
         * null.
         */
        public Action getAction() {
            return this.action;
        }

        public String getUniqueId() {
            return this.uniqueId;
        }

        /**
         * A single "choose" row, so at most one such row can be told apart by id. Equality uses
         * only the action because the id is constant.
         */
        public static final class ChooseItem extends ListItem {
            private final Action action;

            public ChooseItem(Action action) {
                super("choose", action, null);
                Intrinsics.checkNotNullParameter(action, "action");
                this.action = action;
            }

            @Override
            public Action getAction() {
                return this.action;
            }

            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof ChooseItem)) {
                    return false;
                }

                ChooseItem other = (ChooseItem) o;
                if (!Intrinsics.areEqual(this.action, other.action)) {
                    return false;
                }

                return true;
            }

            public int hashCode() {
                return this.action.hashCode();
            }

            public String toString() {
                // The printed label is "ChoosePoint", not the class name.
                return "ChoosePoint(action=" + this.action + ")";
            }
        }

        /**
         * Groups favorites under the fixed id "favorites". It has no action of its own, so
         * getAction returns null. Selection is handled through the individual favorites in the
         * list.
         */
        public static final class FavoritesSection extends ListItem {
            private final List items;

            public FavoritesSection(List items) {
                super("favorites", null, null);
                Intrinsics.checkNotNullParameter(items, "items");
                this.items = items;
            }

            public final List getItems() {
                return this.items;
            }

            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof FavoritesSection)) {
                    return false;
                }

                FavoritesSection other = (FavoritesSection) o;
                // Equality depends on the list of favorites in order, and therefore on each
                // FavoriteItem's full-field equals.
                if (!Intrinsics.areEqual(this.items, other.items)) {
                    return false;
                }

                return true;
            }

            public int hashCode() {
                return this.items.hashCode();
            }

            public String toString() {
                return "FavoriteSection(items=" + this.items + ")";
            }
        }

        /**
         * The "recent" header row. action opens it and clear is a separate action for emptying it.
         * All three fields are required.
         */
        public static final class RecentSection extends ListItem {
            private final ImageResource image;
            private final Action action;
            private final Action clear;

            public RecentSection(ImageResource image, Action action, Action clear) {
                super("recent", action, null);
                Intrinsics.checkNotNullParameter(image, "image");
                Intrinsics.checkNotNullParameter(action, "action");
                Intrinsics.checkNotNullParameter(clear, "clear");
                this.image = image;
                this.action = action;
                this.clear = clear;
            }

            @Override
            public Action getAction() {
                return this.action;
            }

            public final Action getClear() {
                return this.clear;
            }

            public final ImageResource getImage() {
                return this.image;
            }

            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof RecentSection)) {
                    return false;
                }

                RecentSection other = (RecentSection) o;
                if (!Intrinsics.areEqual(this.image, other.image)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.action, other.action)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.clear, other.clear)) {
                    return false;
                }

                return true;
            }

            public int hashCode() {
                // Same 31 fold as elsewhere: (image·31 + action)·31 + clear.
                return (((this.image.hashCode() * 31) + this.action.hashCode()) * 31) + this.clear.hashCode();
            }

            public String toString() {
                return "RecentSection(image=" + this.image + ", action=" + this.action + ", clear=" + this.clear + ")";
            }
        }

        /**
         * The single "user" row. The name is shown and the action is fired on press.
         */
        public static final class UserItem extends ListItem {
            private final String name;
            private final Action action;

            public UserItem(String name, Action action) {
                super("user", action, null);
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(action, "action");
                this.name = name;
                this.action = action;
            }

            @Override
            public Action getAction() {
                return this.action;
            }

            public final String getName() {
                return this.name;
            }

            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof UserItem)) {
                    return false;
                }

                UserItem other = (UserItem) o;
                if (!Intrinsics.areEqual(this.name, other.name)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.action, other.action)) {
                    return false;
                }

                return true;
            }

            public int hashCode() {
                // For example, with the name hashing to 3 and the action to 4, this gives 3·31 + 4
                // = 97.
                return (this.name.hashCode() * 31) + this.action.hashCode();
            }

            public String toString() {
                return "User(name=" + this.name + ", action=" + this.action + ")";
            }
        }

        /**
         * One route row. The id is "route-" plus routeId, so route 7 becomes "route-7" and cannot
         * collide with "stop-7". The finish text is optional; start, logo and action are required.
         */
        public static final class RouteItem extends ListItem {
            private final int routeId;
            private final ContentItem logo;
            private final boolean gps;
            private final boolean schedule;
            private final String start;
            private final String finish;
            private final Action action;

            public RouteItem(int routeId, ContentItem logo, boolean gps, boolean schedule, String start, String finish, Action action) {
                super("route-" + routeId, action, null);
                Intrinsics.checkNotNullParameter(logo, "logo");
                Intrinsics.checkNotNullParameter(start, "start");
                Intrinsics.checkNotNullParameter(action, "action");
                this.routeId = routeId;
                this.logo = logo;
                this.gps = gps;
                this.schedule = schedule;
                this.start = start;
                this.finish = finish;
                this.action = action;
            }

            @Override
            public Action getAction() {
                return this.action;
            }

            public final String getFinish() {
                return this.finish;
            }

            public final boolean getGps() {
                return this.gps;
            }

            public final ContentItem getLogo() {
                return this.logo;
            }

            public final boolean getSchedule() {
                return this.schedule;
            }

            public final String getStart() {
                return this.start;
            }

            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof RouteItem)) {
                    return false;
                }

                RouteItem other = (RouteItem) o;
                // The primitive fields are compared directly. routeId alone already fixes the id,
                // but all fields must match for equality.
                if (this.routeId != other.routeId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.logo, other.logo)) {
                    return false;
                }
                if (this.gps != other.gps) {
                    return false;
                }
                if (this.schedule != other.schedule) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.start, other.start)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.finish, other.finish)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.action, other.action)) {
                    return false;
                }

                return true;
            }

            public int hashCode() {
                // Seeding with routeId means routes differing only by id already start from
                // different values. Boolean.hashCode contributes 1231 for true and 1237 for false.
                int result = this.routeId;
                result = (result * 31) + this.logo.hashCode();
                result = (result * 31) + (Boolean.hashCode(this.gps));
                result = (result * 31) + (Boolean.hashCode(this.schedule));
                result = (result * 31) + this.start.hashCode();
                result = (result * 31) + (this.finish == null ? 0 : this.finish.hashCode());
                return (result * 31) + (this.action.hashCode());
            }

            public String toString() {
                return "Route(routeId=" + this.routeId + ", logo=" + this.logo + ", gps=" + this.gps + ", schedule=" + this.schedule +
                    ", start=" + this.start + ", finish=" + this.finish + ", action=" + this.action + ")";
            }
        }

        /**
         * A recent entry whose id comes from the caller rather than from a prefix. Callers must
         * keep these ids distinct from the fixed row ids and from other rows. finish may be null.
         */
        public static final class RecentItem extends ListItem {
            private final String uniqueId;
            private final Action action;
            private final String start;
            private final String finish;

            public RecentItem(String uniqueId, Action action, String start, String finish) {
                super(uniqueId, action, null);
                Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
                Intrinsics.checkNotNullParameter(action, "action");
                Intrinsics.checkNotNullParameter(start, "start");
                this.uniqueId = uniqueId;
                this.action = action;
                this.start = start;
                this.finish = finish;
            }

            @Override
            public Action getAction() {
                return this.action;
            }

            /**
             * This overrides the getter with a shadow field holding the same value passed to
             * super.
             */
            @Override
            public String getUniqueId() {
                return this.uniqueId;
            }

            public final String getFinish() {
                return this.finish;
            }

            public final String getStart() {
                return this.start;
            }

            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof RecentItem)) {
                    return false;
                }

                RecentItem other = (RecentItem) o;
                if (!Intrinsics.areEqual(this.uniqueId, other.uniqueId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.action, other.action)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.start, other.start)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.finish, other.finish)) {
                    return false;
                }

                return true;
            }

            public int hashCode() {
                // The null finish counts as 0, so an entry without a finish hashes the same as one
                // whose finish hashes to 0. Equals still tells them apart.
                int result = this.uniqueId.hashCode();
                result = (result * 31) + this.action.hashCode();
                result = (result * 31) + this.start.hashCode();
                return (result * 31) + (this.finish == null ? 0 : this.finish.hashCode());
            }

            public String toString() {
                return "Recent(uniqueId=" + this.uniqueId + ", action=" + this.action + ", start=" + this.start + ", finish=" +
                    this.finish + ")";
            }
        }

        /**
         * A stop row with the id "stop-" plus stopId. Distance is optional, for example when no
         * position is known; the name, image, description and action are required.
         */
        public static final class StopItem extends ListItem {
            private final int stopId;
            private final String name;
            private final ImageResource image;
            private final String description;
            private final String distance;
            private final Action action;

            public StopItem(int stopId, String name, ImageResource image, String description, String distance, Action action) {
                super("stop-" + stopId, action, null);
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(image, "image");
                Intrinsics.checkNotNullParameter(description, "description");
                Intrinsics.checkNotNullParameter(action, "action");
                this.stopId = stopId;
                this.name = name;
                this.image = image;
                this.description = description;
                this.distance = distance;
                this.action = action;
            }

            @Override
            public Action getAction() {
                return this.action;
            }

            public final String getDescription() {
                return this.description;
            }

            public final String getDistance() {
                return this.distance;
            }

            public final ImageResource getImage() {
                return this.image;
            }

            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof StopItem)) {
                    return false;
                }

                StopItem other = (StopItem) o;
                if (this.stopId != other.stopId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.name, other.name)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.image, other.image)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.description, other.description)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.distance, other.distance)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.action, other.action)) {
                    return false;
                }

                return true;
            }

            public final String getName() {
                return this.name;
            }

            public int hashCode() {
                // This has the same structure as RouteItem's hash: seeded with the numeric id,
                // with a null distance contributing 0.
                int result = this.stopId;
                result = (result * 31) + this.name.hashCode();
                result = (result * 31) + this.image.hashCode();
                result = (result * 31) + this.description.hashCode();
                result = (result * 31) + (this.distance == null ? 0 : this.distance.hashCode());
                return (result * 31) + (this.action.hashCode());
            }

            public String toString() {
                return "Stop(stopId=" + this.stopId + ", name=" + this.name + ", image=" + this.image + ", description=" +
                    this.description + ", distance=" + this.distance + ", action=" + this.action + ")";
            }
        }

        /**
         * A remote search result with a caller-supplied id. City and distance may be null, and
         * addNumber is a plain flag that takes part in equality and hashing.
         */
        public static final class RemoteItem extends ListItem {
            private final String uniqueId;
            private final String address;
            private final String city;
            private final boolean addNumber;
            private final String distance;
            private final Action action;

            public RemoteItem(String uniqueId, String address, String city, boolean addNumber, String distance, Action action) {
                super(uniqueId, action, null);
                Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
                Intrinsics.checkNotNullParameter(address, "address");
                Intrinsics.checkNotNullParameter(action, "action");
                // The same id is stored both here and in the shadow field, so the base getter and
                // the override return the same value.
                this.uniqueId = uniqueId;
                this.address = address;
                this.city = city;
                this.addNumber = addNumber;
                this.distance = distance;
                this.action = action;
            }

            @Override
            public Action getAction() {
                return this.action;
            }

            @Override
            public String getUniqueId() {
                return this.uniqueId;
            }

            public final boolean getAddNumber() {
                return this.addNumber;
            }

            public final String getAddress() {
                return this.address;
            }

            public final String getCity() {
                return this.city;
            }

            public final String getDistance() {
                return this.distance;
            }

            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof RemoteItem)) {
                    return false;
                }

                RemoteItem other = (RemoteItem) o;
                if (!Intrinsics.areEqual(this.uniqueId, other.uniqueId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.address, other.address)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.city, other.city)) {
                    return false;
                }
                // The flag is compared before the nullable distance. Order only affects speed, not
                // the result.
                if (this.addNumber != other.addNumber) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.distance, other.distance)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.action, other.action)) {
                    return false;
                }

                return true;
            }

            public int hashCode() {
                int result = this.uniqueId.hashCode();
                result = (result * 31) + this.address.hashCode();
                result = (result * 31) + (this.city == null ? 0 : this.city.hashCode());
                // Boolean.hashCode gives 1231 or 1237, so flipping addNumber always changes the
                // hash.
                result = (result * 31) + (Boolean.hashCode(this.addNumber));
                result = (result * 31) + (this.distance == null ? 0 : this.distance.hashCode());
                return (result * 31) + (this.action.hashCode());
            }

            public String toString() {
                return "Remote(uniqueId=" + this.uniqueId + ", address=" + this.address + ", city=" + this.city + ", addNumber=" +
                    this.addNumber + ", distance=" + this.distance + ", action=" + this.action + ")";
            }
        }
    }
}
