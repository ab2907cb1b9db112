/*
 * Declares the store contract and immutable value types for a transit timetable screen. The store
 * takes ItemAction values (Favorite or Retry) as input, publishes State, and uses Object for its
 * third type parameter. State carries an optional time zone and stop, a favourite flag, and a
 * ContentState. That ContentState is Loading, an Error with an optional message, or a Success with
 * a Header, an item list and an optional next stop. Page is a separate value grouping an id, an
 * optional name and three lists. Every class here compares by value, so two instances built from
 * equal values are equal and hash alike.
 */
package app.model;

import com.arkivanov.mvikotlin.core.store.Store;

import kotlinx.datetime.TimeZone;

import dev.icerock.moko.resources.StringResource;

import app.content.Icon;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface TransitScreenModel extends Store<TransitScreenModel.ItemAction, TransitScreenModel.State, Object> {

    /**
     * A State's content is one of the implementations below, and a new State starts with Loading.
     */
    public interface ContentState {

        /** The name the calendar store gives Loading. */
        ContentState LoadingState = Loading.INSTANCE;

        /**
         * Holds a possibly null message; equality and hash depend only on that message.
         */
        public static final class Error implements ContentState {
            private final String message;

            public Error(String message) {
                this.message = message;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof Error) && Intrinsics.areEqual(this.message, ((Error) obj).message);
            }

            public final String getMessage() {
                return this.message;
            }

            /**
             * A null message hashes to 0, which matches Intrinsics.areEqual treating two nulls as
             * equal.
             */
            public int hashCode() {
                String str = this.message;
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
         * Stateless singleton reached through INSTANCE; equals accepts any Loading, so comparison
         * works by type rather than identity, and hashCode is a fixed constant consistent with
         * that.
         */
        public static final class Loading implements ContentState {
            public static final Loading INSTANCE = new Loading();

            private Loading() {
            }

            public boolean equals(Object obj) {
                return this == obj || (obj instanceof Loading);
            }

            public int hashCode() {
                return 1093006260;
            }

            public String toString() {
                return "Loading";
            }
        }

        /**
         * Loaded content: the constructor checks that header and items are non-null, while
         * nextStop may be null.
         */
        public static final class Success implements ContentState {
            private final Header header;
            private final List items;
            private final String nextStop;

            public Success(Header header, List items, String str) {
                Intrinsics.checkNotNullParameter(header, "header");
                Intrinsics.checkNotNullParameter(items, "items");
                this.header = header;
                this.items = items;
                this.nextStop = str;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Success)) {
                    return false;
                }
                Success success = (Success) obj;
                return Intrinsics.areEqual(this.header, success.header) && Intrinsics.areEqual(this.items, success.items) && Intrinsics.areEqual(this.nextStop, success.nextStop);
            }

            public final Header getHeader() {
                return this.header;
            }

            public final List getItems() {
                return this.items;
            }

            public final String getNextStop() {
                return this.nextStop;
            }

            public int hashCode() {
                // Combines header, items and nextStop in that order with a multiplier of 31; a
                // null nextStop contributes 0.
                int hashCode = ((this.header.hashCode() * 31) + this.items.hashCode()) * 31;
                String str = this.nextStop;
                return hashCode + (str == null ? 0 : str.hashCode());
            }

            public String toString() {
                return "Success(header=" + this.header + ", items=" + this.items + ", nextStop=" + this.nextStop + ")";
            }
        }
    }

    /**
     * Describes what a Success shows above its items; only route is required, while icon and
     * transport may be null.
     */
    public static final class Header {
        private final Icon icon;
        private final boolean gps;
        private final boolean schedule;
        private final String route;
        private final StringResource transport;

        /**
         * Arguments follow the order icon, gps, schedule, transport, route, which differs from the
         * field declaration order; the menuEntry argument is stored as transport.
         */
        public Header(Icon icon, boolean gps, boolean schedule, StringResource menuEntry, String route) {
            Intrinsics.checkNotNullParameter(route, "route");
            this.icon = icon;
            this.gps = gps;
            this.schedule = schedule;
            this.transport = menuEntry;
            this.route = route;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Header)) {
                return false;
            }
            Header header = (Header) obj;
            // All five fields take part: gps and schedule are compared as primitives, and the
            // others through the null-aware areEqual.
            return Intrinsics.areEqual(this.icon, header.icon) && this.gps == header.gps && this.schedule == header.schedule && Intrinsics.areEqual(this.transport, header.transport) && Intrinsics.areEqual(this.route, header.route);
        }

        public final Icon getIcon() {
            return this.icon;
        }

        public final String getRoute() {
            return this.route;
        }

        public final StringResource getTransport() {
            return this.transport;
        }

        public int hashCode() {
            Icon icon = this.icon;
            // Folds icon (0 when null), gps, schedule, transport (0 when null) and route in that
            // order, multiplying the running value by 31 before each addition; with a null icon
            // the first step starts from 0.
            int hashCode = (Boolean.hashCode(this.schedule) + ((Boolean.hashCode(this.gps) + ((icon == null ? 0 : icon.hashCode()) * 31)) * 31)) * 31;
            StringResource menuEntry = this.transport;
            return this.route.hashCode() + ((hashCode + (menuEntry != null ? menuEntry.hashCode() : 0)) * 31);
        }

        public final boolean getGps() {
            return this.gps;
        }

        public final boolean getSchedule() {
            return this.schedule;
        }

        public String toString() {
            return "Header(icon=" + this.icon + ", gps=" + this.gps + ", schedule=" + this.schedule + ", transport=" + this.transport + ", route=" + this.route + ")";
        }
    }

    /**
     * Inputs the store accepts, each a stateless singleton.
     */
    public interface ItemAction {

        /** The names the calendar store gives Favorite and Retry. */
        ItemAction FavoriteAction = Favorite.INSTANCE;
        ItemAction RetryAction = Retry.INSTANCE;

        /**
         * Singleton with type-based equality, reached through INSTANCE or FavoriteAction.
         */
        public static final class Favorite implements ItemAction {
            public static final Favorite INSTANCE = new Favorite();

            private Favorite() {
            }

            public boolean equals(Object obj) {
                return this == obj || (obj instanceof Favorite);
            }

            public int hashCode() {
                return 702502875;
            }

            public String toString() {
                return "Favorite";
            }
        }

        /**
         * Singleton with type-based equality; its hash is a fixed constant, so every Retry hashes
         * alike.
         */
        public static final class Retry implements ItemAction {
            public static final Retry INSTANCE = new Retry();

            private Retry() {
            }

            public boolean equals(Object obj) {
                return this == obj || (obj instanceof Retry);
            }

            public int hashCode() {
                return -1501408055;
            }

            public String toString() {
                return "Retry";
            }
        }
    }

    /**
     * Groups an integer id and an optional name with three required lists of days, depots and
     * arrivals. The lists are raw and stored by reference, so whoever builds the Page decides
     * their element types.
     */
    public static final class Page {
        private final List arrivals;
        private final List days;
        private final List depots;
        private final int id;
        private final String name;

        /**
         * The name argument may be null. The three lists are checked for null in order, so a null
         * days list is reported before depots or arrivals.
         */
        public Page(int id, String str, List days, List depots, List arrivals) {
            Intrinsics.checkNotNullParameter(days, "days");
            Intrinsics.checkNotNullParameter(depots, "depots");
            Intrinsics.checkNotNullParameter(arrivals, "arrivals");
            this.id = id;
            this.name = str;
            this.days = days;
            this.depots = depots;
            this.arrivals = arrivals;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Page)) {
                return false;
            }
            Page page = (Page) obj;
            return this.id == page.id && Intrinsics.areEqual(this.name, page.name) && Intrinsics.areEqual(this.days, page.days) && Intrinsics.areEqual(this.depots, page.depots) && Intrinsics.areEqual(this.arrivals, page.arrivals);
        }

        public final List getArrivals() {
            return this.arrivals;
        }

        public final List getDays() {
            return this.days;
        }

        public final List getDepots() {
            return this.depots;
        }

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public int hashCode() {
            // The hash combines id, name (0 when null), days, depots and arrivals in that order,
            // multiplying by 31 at each step.
            int hashCode = Integer.hashCode(this.id) * 31;
            String str = this.name;
            return this.arrivals.hashCode() + ((this.depots.hashCode() + ((this.days.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31)) * 31);
        }

        public String toString() {
            return "Page(id=" + this.id + ", name=" + this.name + ", days=" + this.days + ", depots=" + this.depots + ", arrivals=" + this.arrivals + ")";
        }
    }

    /**
     * Complete screen state in which content is never null, while timeZone and stop may be null.
     * Every field is final, so a changed state is built through copy or copy$default rather than
     * by mutation.
     */
    public static final class State {
        private final ContentState content;
        private final boolean favorite;
        private final String stop;
        private final TimeZone timeZone;

        /** The state a timetable starts from: no time zone, not a favourite, no stop, loading. */
        public State() {
            this(null, false, null, ContentState.Loading.INSTANCE);
        }

        public State(TimeZone timeZone, boolean favorite, String str, ContentState content) {
            Intrinsics.checkNotNullParameter(content, "content");
            this.timeZone = timeZone;
            this.favorite = favorite;
            this.stop = str;
            this.content = content;
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public State(TimeZone timeZone, boolean favorite, String str, ContentState contentState, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 5 (bits 1 and 4) gives a null timeZone and a null stop, while favorite
            // and content come from the arguments; mask 8 makes content Loading even if
            // contentState is null.
            this((mask & 1) != 0 ? null : timeZone, (mask & 2) != 0 ? false : favorite, (mask & 4) != 0 ? null : str, (mask & 8) != 0 ? ContentState.Loading.INSTANCE : contentState);
        }

        /**
         * Works the other way from the mask constructor: a set bit keeps the field from state
         * instead of taking the argument. For example, mask 7 with a new Error keeps timeZone,
         * favorite and stop and replaces only the content. obj is not read.
         */
        public static State copy$default(State state, TimeZone timeZone, boolean favorite, String str, ContentState contentState, int mask, Object obj) {
            if ((mask & 1) != 0) {
                timeZone = state.timeZone;
            }
            if ((mask & 2) != 0) {
                favorite = state.favorite;
            }
            if ((mask & 4) != 0) {
                str = state.stop;
            }
            if ((mask & 8) != 0) {
                contentState = state.content;
            }
            return state.copy(timeZone, favorite, str, contentState);
        }

        /**
         * Always returns a new instance; content is checked for null here as well, since copy can
         * be called directly.
         */
        public final State copy(TimeZone timeZone, boolean favorite, String str, ContentState content) {
            Intrinsics.checkNotNullParameter(content, "content");
            return new State(timeZone, favorite, str, content);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof State)) {
                return false;
            }
            State state = (State) obj;
            // Content equality relies on the ContentState implementations' own equals, so two
            // states holding Loading.INSTANCE and the same other fields are equal.
            return Intrinsics.areEqual(this.timeZone, state.timeZone) && this.favorite == state.favorite && Intrinsics.areEqual(this.stop, state.stop) && Intrinsics.areEqual(this.content, state.content);
        }

        public final ContentState getContent() {
            return this.content;
        }

        public final boolean getFavorite() {
            return this.favorite;
        }

        public final String getStop() {
            return this.stop;
        }

        public final TimeZone getTimeZone() {
            return this.timeZone;
        }

        public int hashCode() {
            TimeZone timeZone = this.timeZone;
            // Combines timeZone (0 when null), favorite, stop (0 when null) and content, using a
            // multiplier of 31.
            int hashCode = (Boolean.hashCode(this.favorite) + ((timeZone == null ? 0 : timeZone.hashCode()) * 31)) * 31;
            String str = this.stop;
            return this.content.hashCode() + ((hashCode + (str != null ? str.hashCode() : 0)) * 31);
        }

        public String toString() {
            return "State(timeZone=" + this.timeZone + ", favorite=" + this.favorite + ", stop=" + this.stop + ", content=" + this.content + ")";
        }
    }
}
