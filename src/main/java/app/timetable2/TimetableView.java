/*
 * Describes a timetable screen: a getter for observable state, a setter for the selected entry,
 * and immutable value types that model what is shown. TimetableState holds the list of
 * TimetableItem entries. Each item carries an id, start and finish TimeLabel values, header and
 * description text, a containsUrl flag and an ordered list of RouteItem pieces, which come in six
 * nested variants. Each concrete type overrides equals, hashCode and toString so that values
 * compare by content.
 */
package app.timetable2;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.content.ContentItem;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import dev.icerock.moko.resources.ImageResource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.arkivanov.decompose.value.Value;

public interface TimetableView {

    /**
     * The Value holder is raw, so this interface does not fix the type of what it holds and
     * readers must cast it.
     */
    @NotNull
    Value getState();

    void setSelectedIndex(int index);

    /**
     * Immutable wrapper around the list of entries. The list is kept by reference and not copied,
     * so changing the caller's list afterwards also changes what getItems returns and what equals
     * and hashCode see.
     */
    final class TimetableState {

        @NotNull
        private final List<TimetableItem> items;

        public TimetableState(@NotNull List<TimetableItem> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        /**
         * Default-argument constructor: bit 0 of i set means "list omitted", and CollectionsKt.emptyList() is used
         * instead of the passed list, which is then ignored.
         */
        public TimetableState(List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // For example, i = 1 gives this(emptyList()) whatever list holds, while i = 0 forwards
            // list, which then must be non-null to pass the primary constructor's check. The raw
            // List is passed unchecked, so its element type is not verified here.
            this((i & 1) != 0 ? CollectionsKt.emptyList() : list);
        }

        @NotNull
        public final List<TimetableItem> getItems() {
            return this.items;
        }

        /**
         * Two states are equal when their lists are equal under List.equals, that is, the same
         * items in the same order.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimetableState)) {
                return false;
            }
            TimetableState timetableState = (TimetableState) obj;
            return Intrinsics.areEqual(this.items, timetableState.items);
        }

        public int hashCode() {
            return this.items.hashCode();
        }

        @NotNull
        public String toString() {
            // The label reads State rather than the class name, so log output looks like
            // State(items=[...]).
            return "State(items=" + this.items + ")";
        }
    }

    /**
     * One timetable entry. Every reference argument is null-checked in the constructor and all
     * seven fields are final, though the entity list is stored as passed and not copied.
     */
    final class TimetableItem {
        private final boolean containsUrl;

        @NotNull
        private final String description;

        /**
         * Ordered RouteItem pieces of this entry. Order matters for equals, since List equality is
         * positional.
         */
        @NotNull
        private final List<RouteItem> entity;

        @NotNull
        private final TimeLabel finish;

        @NotNull
        private final String header;
        private final int id;

        @NotNull
        private final TimeLabel start;

        public TimetableItem(int id, @NotNull TimeLabel start, @NotNull TimeLabel finish, @NotNull List<RouteItem> entity, @NotNull String header, @NotNull String description, boolean containsUrl) {
            Intrinsics.checkNotNullParameter(start, "start");
            Intrinsics.checkNotNullParameter(finish, "finish");
            Intrinsics.checkNotNullParameter(entity, "entity");
            Intrinsics.checkNotNullParameter(header, "header");
            Intrinsics.checkNotNullParameter(description, "description");
            this.id = id;
            this.start = start;
            this.finish = finish;
            this.entity = entity;
            this.header = header;
            this.description = description;
            this.containsUrl = containsUrl;
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimetableItem)) {
                return false;
            }
            TimetableItem timetableItem = (TimetableItem) obj;
            // Items are equal only when all seven fields match. id and containsUrl compare with
            // ==, the rest through areEqual, so two items with the same id but different headers
            // are not equal.
            return this.id == timetableItem.id && Intrinsics.areEqual(this.start, timetableItem.start) && Intrinsics.areEqual(this.finish, timetableItem.finish) && Intrinsics.areEqual(this.entity, timetableItem.entity) && Intrinsics.areEqual(this.header, timetableItem.header) && Intrinsics.areEqual(this.description, timetableItem.description) && this.containsUrl == timetableItem.containsUrl;
        }

        public int hashCode() {
            // Standard 31-multiplier fold in the order id, start, finish, entity, header,
            // description, containsUrl. Integer.hashCode(id) is id itself, and Boolean.hashCode
            // gives 1231 for true and 1237 for false. Overflow wraps silently, which is harmless
            // for a hash, and because the order is fixed, swapping start and finish usually
            // changes the result.
            return (((((((((((Integer.hashCode(this.id) * 31) + this.start.hashCode()) * 31) + this.finish.hashCode()) * 31) + this.entity.hashCode()) * 31) + this.header.hashCode()) * 31) + this.description.hashCode()) * 31) + Boolean.hashCode(this.containsUrl);
        }

        @NotNull
        public String toString() {
            // The fields are copied to locals and joined into Item(id=..., start=..., ...). Nested
            // values print through their own toString, e.g. start=Time(time=..., day=...,
            // month=...).
            int id = this.id;
            TimeLabel start = this.start;
            TimeLabel finish = this.finish;
            List<RouteItem> entity = this.entity;
            String header = this.header;
            String description = this.description;
            boolean containsUrl = this.containsUrl;
            return "Item(id=" + id + ", start=" + start + ", finish=" + finish + ", entity=" + entity + ", header=" + header + ", description=" + description + ", containsUrl=" + containsUrl + ")";
        }

        public final int getId() {
            return this.id;
        }

        @NotNull
        public final TimeLabel getStart() {
            return this.start;
        }

        @NotNull
        public final List<RouteItem> getEntity() {
            return this.entity;
        }

        @NotNull
        public final TimeLabel getFinish() {
            return this.finish;
        }

        @NotNull
        public final String getHeader() {
            return this.header;
        }

        @NotNull
        public final String getDescription() {
            return this.description;
        }

        public final boolean isContainsUrl() {
            return this.containsUrl;
        }
    }

    /**
     * Three display strings for one point in time. Nothing is parsed or validated, so any non-null
     * strings are accepted, and equality is exact text: a time of 9:00 and one of 09:00 are
     * different labels.
     */
    final class TimeLabel {

        @NotNull
        private final String day;

        @NotNull
        private final String month;

        @NotNull
        private final String time;

        /**
         * The parameter order is time, day, month, which differs from the field declaration order
         * above, so callers must pass time first.
         */
        public TimeLabel(@NotNull String time, @NotNull String day, @NotNull String month) {
            Intrinsics.checkNotNullParameter(time, "time");
            Intrinsics.checkNotNullParameter(day, "day");
            Intrinsics.checkNotNullParameter(month, "month");
            this.time = time;
            this.day = day;
            this.month = month;
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimeLabel)) {
                return false;
            }
            TimeLabel timeLabel = (TimeLabel) obj;
            return Intrinsics.areEqual(this.time, timeLabel.time) && Intrinsics.areEqual(this.day, timeLabel.day) && Intrinsics.areEqual(this.month, timeLabel.month);
        }

        public int hashCode() {
            return (((this.time.hashCode() * 31) + this.day.hashCode()) * 31) + this.month.hashCode();
        }

        @NotNull
        public String toString() {
            String time = this.time;
            String day = this.day;
            String month = this.month;
            return "Time(time=" + time + ", day=" + day + ", month=" + month + ")";
        }

        @NotNull
        public final String getTime() {
            return this.time;
        }

        @NotNull
        public final String getDay() {
            return this.day;
        }

        @NotNull
        public final String getMonth() {
            return this.month;
        }
    }

    /**
     * Base of the pieces that make up an entry's route. Its no-argument constructor is private,
     * and each nested variant reaches it through the public marker constructor by passing null.
     * The base declares no fields or behaviour, so telling variants apart means checking the
     * concrete class.
     */
    abstract class RouteItem {
        private RouteItem() {
        }

        /**
         * The marker is ignored. It only gives this constructor a signature distinct from the
         * private one.
         */
        public RouteItem(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Route piece holding a required image resource; equality and hash delegate to that
         * resource.
         */
        public static final class TransportIcon extends RouteItem {

            @NotNull
            private final ImageResource icon;

            public TransportIcon(@NotNull ImageResource icon) {
                super(null);
                Intrinsics.checkNotNullParameter(icon, "icon");
                this.icon = icon;
            }

            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof TransportIcon)) {
                    return false;
                }
                TransportIcon transportIcon = (TransportIcon) obj;
                return Intrinsics.areEqual(this.icon, transportIcon.icon);
            }

            public int hashCode() {
                return this.icon.hashCode();
            }

            @NotNull
            public String toString() {
                return "TransportIcon(icon=" + this.icon + ")";
            }

            @NotNull
            public final ImageResource getIcon() {
                return this.icon;
            }
        }

        /**
         * Route piece holding a required name. Two of them are equal when the strings match
         * exactly.
         */
        public static final class TransportName extends RouteItem {

            @NotNull
            private final String name;

            public TransportName(@NotNull String name) {
                super(null);
                Intrinsics.checkNotNullParameter(name, "name");
                this.name = name;
            }

            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof TransportName)) {
                    return false;
                }
                TransportName transportName = (TransportName) obj;
                return Intrinsics.areEqual(this.name, transportName.name);
            }

            public int hashCode() {
                return this.name.hashCode();
            }

            @NotNull
            public String toString() {
                return "TransportName(name=" + this.name + ")";
            }

            @NotNull
            public final String getName() {
                return this.name;
            }
        }

        /**
         * Route piece with a required name and an optional icon; it is the only variant whose
         * field may be null.
         */
        public static final class Stop extends RouteItem {

            @Nullable
            private final ImageResource icon;

            @NotNull
            private final String name;

            /**
             * Only name is null-checked; a null icon is accepted and stored as is.
             */
            public Stop(@Nullable ImageResource icon, @NotNull String name) {
                super(null);
                Intrinsics.checkNotNullParameter(name, "name");
                this.icon = icon;
                this.name = name;
            }

            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Stop)) {
                    return false;
                }
                Stop stop = (Stop) obj;
                // areEqual treats two null icons as equal, so Stop(null, a) equals Stop(null, a)
                // but not Stop(someIcon, a).
                return Intrinsics.areEqual(this.icon, stop.icon) && Intrinsics.areEqual(this.name, stop.name);
            }

            public int hashCode() {
                ImageResource constantRef = this.icon;
                // A null icon contributes 0, so Stop(null, n).hashCode() equals n.hashCode(). With
                // an icon whose hash is h, the result is h * 31 + n.hashCode().
                return ((constantRef == null ? 0 : constantRef.hashCode()) * 31) + this.name.hashCode();
            }

            @NotNull
            public String toString() {
                return "Stop(icon=" + this.icon + ", name=" + this.name + ")";
            }

            @Nullable
            public final ImageResource getIcon() {
                return this.icon;
            }

            @NotNull
            public final String getName() {
                return this.name;
            }
        }

        /**
         * Stateless route piece with one shared instance; the private constructor leaves INSTANCE
         * as the only one created here.
         */
        public static final class Spacer extends RouteItem {

            @NotNull
            public static final Spacer INSTANCE = new Spacer();

            private Spacer() {
                super(null);
            }

            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof Spacer;
            }

            public int hashCode() {
                // A fixed constant stays consistent with equals, since all Spacers are equal and
                // carry no fields.
                return -1275244465;
            }

            @NotNull
            public String toString() {
                return "Spacer";
            }
        }

        /**
         * Route piece holding a required ContentItem; equality, hash and printing all delegate to
         * that item.
         */
        public static final class Route extends RouteItem {

            @NotNull
            private final ContentItem logo;

            public Route(@NotNull ContentItem logo) {
                super(null);
                Intrinsics.checkNotNullParameter(logo, "logo");
                this.logo = logo;
            }

            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Route)) {
                    return false;
                }
                Route route = (Route) obj;
                return Intrinsics.areEqual(this.logo, route.logo);
            }

            public int hashCode() {
                return this.logo.hashCode();
            }

            @NotNull
            public String toString() {
                return "Route(logo=" + this.logo + ")";
            }

            @NotNull
            public final ContentItem getLogo() {
                return this.logo;
            }
        }

        /**
         * Route piece carrying only a required name. Unlike TransportName, it prints as
         * Unknown(name=...).
         */
        public static final class UnknownItem extends RouteItem {

            @NotNull
            private final String name;

            public UnknownItem(@NotNull String name) {
                super(null);
                Intrinsics.checkNotNullParameter(name, "name");
                this.name = name;
            }

            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof UnknownItem)) {
                    return false;
                }
                UnknownItem unknownItem = (UnknownItem) obj;
                // Equal only to another UnknownItem with the same name. A TransportName with the
                // same string is a different class and is never equal to it.
                return Intrinsics.areEqual(this.name, unknownItem.name);
            }

            public int hashCode() {
                return this.name.hashCode();
            }

            @NotNull
            public String toString() {
                return "Unknown(name=" + this.name + ")";
            }

            @NotNull
            public final String getName() {
                return this.name;
            }
        }
    }
}
