/*
 * Defines the contract and value types of an MVIKotlin store for a route list. Callers send
 * PageAction values (reorder, search, update) and observe RouteState snapshots. A RouteState
 * carries an optional search query, an optional time zone, the page content as a PageState, and a
 * ResultStore.Result for the remote side. PageState is loading, an error wrapping a Throwable, or
 * success holding TransportPage values, each grouping RouteItem rows under one transport id and
 * name. The data classes keep final fields and compare field by field. New pages and states come
 * from copy, and the masked RouteState constructor supplies the starting Loading content and Idle
 * remote.
 */
package app.routelist;

import app.content.ContentItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.mvikotlin.core.store.Store;

import store.ResultStore;

import kotlinx.datetime.TimeZone;

/**
 * Store type arguments: PageAction is the intent type, RouteState the state type, and labels are
 * typed only as Object.
 */
public interface TransitState extends Store<TransitState.PageAction, TransitState.RouteState, Object> {

    /**
     * Content of a RouteState, told apart by the concrete type: ErrorState, LoadingState or
     * SuccessState.
     */
    public interface PageState {

        public static final class ErrorState implements PageState {
            private final Throwable throwable;

            /**
             * Rejects a null throwable, which lets hashCode call throwable.hashCode with no null
             * check.
             */
            public ErrorState(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            public final Throwable getThrowable() {
                return this.throwable;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ErrorState)) {
                    return false;
                }
                ErrorState errorState = (ErrorState) obj;
                // Throwable inherits Object.equals, so unless a subclass overrides it, only the
                // very same exception object makes two ErrorState values equal.
                if (!Intrinsics.areEqual(this.throwable, errorState.throwable)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return this.throwable.hashCode();
            }

            public String toString() {
                return "Error(throwable=" + this.throwable + ")";
            }
        }

        public static final class LoadingState implements PageState {
            /**
             * The only instance the class creates, since the constructor is private; callers use
             * INSTANCE.
             */
            public static final LoadingState INSTANCE = new LoadingState();

            private LoadingState() {

            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // Any LoadingState equals any other, so the type check alone decides.
                if (!(obj instanceof LoadingState)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                // A fixed constant keeps hashCode consistent with equals, which accepts every
                // LoadingState.
                return -76000704;
            }

            public String toString() {
                return "Loading";
            }
        }

        public static final class SuccessState implements PageState {
            private final List pages;

            /**
             * Rejects a null list and keeps the list as given without copying it, so later changes
             * to that list show through getPages.
             */
            public SuccessState(List pages) {
                Intrinsics.checkNotNullParameter(pages, "pages");
                this.pages = pages;
            }

            /**
             * The constructor takes a raw List, so the TransportPage element type here is not
             * checked when the state is built.
             */
            public final List<TransportPage> getPages() {
                return this.pages;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SuccessState)) {
                    return false;
                }
                SuccessState successState = (SuccessState) obj;
                // List equality is element by element and follows order, so the same pages in
                // another order give an unequal SuccessState.
                if (!Intrinsics.areEqual(this.pages, successState.pages)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return this.pages.hashCode();
            }

            public String toString() {
                return "Success(pages=" + this.pages + ")";
            }
        }
    }

    public interface PageAction {

        public static final class ReorderAction implements PageAction {
            private final int fromIndex;
            private final int toIndex;

            /**
             * Both indexes are stored as passed, with no range or sign check in this class.
             */
            public ReorderAction(int fromIndex, int toIndex) {
                this.fromIndex = fromIndex;
                this.toIndex = toIndex;
            }

            public final int getFromIndex() {
                return this.fromIndex;
            }

            public final int getToIndex() {
                return this.toIndex;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ReorderAction)) {
                    return false;
                }
                ReorderAction reorderAction = (ReorderAction) obj;
                if (this.fromIndex != reorderAction.fromIndex) {
                    return false;
                }
                if (this.toIndex != reorderAction.toIndex) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                // Example: Reorder(2, 5) hashes to 5 + 2*31 = 67, while Reorder(5, 2) gives 2 +
                // 5*31 = 157, so swapped indexes usually hash apart.
                return Integer.hashCode(this.toIndex) + (Integer.hashCode(this.fromIndex) * 31);
            }

            public String toString() {
                return "Reorder(fromIndex=" + this.fromIndex + ", toIndex=" + this.toIndex + ")";
            }
        }

        public static final class SearchAction implements PageAction {
            private final String query;

            /**
             * query may be null. Unlike the other constructors it is not checked, and equals,
             * hashCode and toString all handle null.
             */
            public SearchAction(String query) {
                this.query = query;
            }

            public final String getQuery() {
                return this.query;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SearchAction)) {
                    return false;
                }
                SearchAction searchAction = (SearchAction) obj;
                if (!Intrinsics.areEqual(this.query, searchAction.query)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                // A null query hashes to 0, matching areEqual, which treats two nulls as equal.
                String str = this.query;
                if (str == null) {
                    return 0;
                }
                return str.hashCode();
            }

            public String toString() {
                return "Search(query=" + this.query + ")";
            }
        }

        public static final class UpdateAction implements PageAction {
            /**
             * Payload-free trigger, shared as one instance because the constructor is private.
             */
            public static final UpdateAction INSTANCE = new UpdateAction();

            private UpdateAction() {

            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof UpdateAction)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                // Constant hash, consistent with equals accepting any UpdateAction.
                return 866835540;
            }

            public String toString() {
                return "Update";
            }
        }
    }

    public static final class RouteItem {
        private final List arrivalDays;
        private final boolean disabled;
        private final String finish;
        private final boolean gps;
        private final ContentItem logo;
        private final String name;
        private final int routeId;
        private final boolean schedule;
        private final String start;

        /**
         * logo, name, start and arrivalDays must be non-null. finish alone may be null, and
         * equals, hashCode and toString all tolerate that.
         */
        public RouteItem(int routeId, ContentItem logo, String name, boolean gps, boolean schedule, String start, String finish, boolean disabled, List arrivalDays) {
            Intrinsics.checkNotNullParameter(logo, "logo");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(start, "start");
            Intrinsics.checkNotNullParameter(arrivalDays, "arrivalDays");
            this.routeId = routeId;
            this.logo = logo;
            this.name = name;
            this.gps = gps;
            this.schedule = schedule;
            this.start = start;
            this.finish = finish;
            this.disabled = disabled;
            this.arrivalDays = arrivalDays;
        }

        public final List getArrivalDays() {
            return this.arrivalDays;
        }

        public final boolean isDisabled() {
            return this.disabled;
        }

        public final String getFinish() {
            return this.finish;
        }

        public final boolean isGps() {
            return this.gps;
        }

        public final ContentItem getLogo() {
            return this.logo;
        }

        public final String getName() {
            return this.name;
        }

        public final int getRouteId() {
            return this.routeId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RouteItem)) {
                return false;
            }
            // All nine fields take part, so two rows with the same routeId but, for example, a
            // different disabled flag are unequal.
            RouteItem routeItem = (RouteItem) obj;
            if (this.routeId != routeItem.routeId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.logo, routeItem.logo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, routeItem.name)) {
                return false;
            }
            if (this.gps != routeItem.gps) {
                return false;
            }
            if (this.schedule != routeItem.schedule) {
                return false;
            }
            if (!Intrinsics.areEqual(this.start, routeItem.start)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.finish, routeItem.finish)) {
                return false;
            }
            if (this.disabled != routeItem.disabled) {
                return false;
            }
            if (!Intrinsics.areEqual(this.arrivalDays, routeItem.arrivalDays)) {
                return false;
            }
            return true;
        }

        public final boolean isSchedule() {
            return this.schedule;
        }

        public int hashCode() {
            // Multiplies by 31 between fields in constructor parameter order, from routeId to
            // arrivalDays. A null finish contributes 0 in its slot.
            int hash = ((((((Integer.hashCode(this.routeId) * 31) + this.logo.hashCode()) * 31) + this.name.hashCode()) * 31) + Boolean.hashCode(this.gps)) * 31;
            int hash2 = (((hash + Boolean.hashCode(this.schedule)) * 31) + this.start.hashCode()) * 31;
            String str = this.finish;
            return ((((hash2 + (str == null ? 0 : str.hashCode())) * 31) + Boolean.hashCode(this.disabled)) * 31) + this.arrivalDays.hashCode();
        }

        public final String getStart() {
            return this.start;
        }

        public String toString() {
            return "Item(routeId=" + this.routeId + ", logo=" + this.logo + ", name=" + this.name + ", gps=" + this.gps + ", schedule=" + this.schedule + ", start=" + this.start + ", finish=" + this.finish + ", disabled=" + this.disabled + ", arrivalDays=" + this.arrivalDays + ")";
        }
    }

    public static final class TransportPage {
        private final List routes;
        private final int transportId;
        private final String transportName;

        /**
         * transportName and routes must be non-null. transportId is any int.
         */
        public TransportPage(int transportId, String transportName, List routes) {
            Intrinsics.checkNotNullParameter(transportName, "transportName");
            Intrinsics.checkNotNullParameter(routes, "routes");
            this.transportId = transportId;
            this.transportName = transportName;
            this.routes = routes;
        }

        // Keeps the current value for each parameter whose bit is set in the mask.
        public static TransportPage copy$default(TransportPage transportPage, int transportId, String transportName, List routes, int mask, Object obj) {
            // Example: mask 5 (bits 1 and 4) keeps transportId and routes from transportPage and
            // uses only the passed transportName.
            if ((mask & 1) != 0) {
                transportId = transportPage.transportId;
            }
            if ((mask & 2) != 0) {
                transportName = transportPage.transportName;
            }
            if ((mask & 4) != 0) {
                routes = transportPage.routes;
            }
            return transportPage.copy(transportId, transportName, routes);
        }

        /**
         * Builds a new page under the same null checks as the constructor and leaves the receiver
         * unchanged.
         */
        public final TransportPage copy(int transportId, String transportName, List routes) {
            Intrinsics.checkNotNullParameter(transportName, "transportName");
            Intrinsics.checkNotNullParameter(routes, "routes");
            return new TransportPage(transportId, transportName, routes);
        }

        public final List getRoutes() {
            return this.routes;
        }

        public final int getTransportId() {
            return this.transportId;
        }

        public final String getTransportName() {
            return this.transportName;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TransportPage)) {
                return false;
            }
            TransportPage transportPage = (TransportPage) obj;
            if (this.transportId != transportPage.transportId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.transportName, transportPage.transportName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.routes, transportPage.routes)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: transportId 3 gives (93 + name hash) * 31 + routes hash, with int overflow
            // wrapping silently.
            return (this.transportId * 31 + this.transportName.hashCode()) * 31 + this.routes.hashCode();
        }

        public String toString() {
            return "Page(transportId=" + this.transportId + ", transportName=" + this.transportName + ", routes=" + this.routes + ")";
        }
    }

    public static final class RouteState {
        private final PageState content;
        private final String query;
        private final ResultStore.Result remote;
        private final TimeZone timeZone;

        /**
         * content and remote are required. query and timeZone may be null, for no search or no
         * known zone.
         */
        public RouteState(String query, TimeZone timeZone, PageState content, ResultStore.Result remote) {
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(remote, "remote");
            this.query = query;
            this.timeZone = timeZone;
            this.content = content;
            this.remote = remote;
        }

        // Keeps the current value for each parameter whose bit is set in the mask.
        public static RouteState copy$default(RouteState routeState, String query, TimeZone timeZone, PageState content, ResultStore.Result remote, int mask, Object obj) {
            // Example: mask 8 keeps remote from routeState and takes the other three arguments as
            // passed. Mask 15 returns a state equal to routeState.
            if ((mask & 1) != 0) {
                query = routeState.query;
            }
            if ((mask & 2) != 0) {
                timeZone = routeState.timeZone;
            }
            if ((mask & 4) != 0) {
                content = routeState.content;
            }
            if ((mask & 8) != 0) {
                remote = routeState.remote;
            }
            return routeState.copy(query, timeZone, content, remote);
        }

        /**
         * Same null rules as the constructor. The receiver is never modified, so each state change
         * yields a fresh RouteState.
         */
        public final RouteState copy(String query, TimeZone timeZone, PageState content, ResultStore.Result remote) {
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(remote, "remote");
            return new RouteState(query, timeZone, content, remote);
        }

        public final PageState getContent() {
            return this.content;
        }

        public final String getQuery() {
            return this.query;
        }

        public final ResultStore.Result getRemote() {
            return this.remote;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RouteState)) {
                return false;
            }
            // Compares query, timeZone, content and remote in that order. areEqual treats two null
            // queries or two null zones as equal.
            RouteState routeState = (RouteState) obj;
            if (!Intrinsics.areEqual(this.query, routeState.query)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.timeZone, routeState.timeZone)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.content, routeState.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.remote, routeState.remote)) {
                return false;
            }
            return true;
        }

        public final TimeZone getTimeZone() {
            return this.timeZone;
        }

        public int hashCode() {
            String str = this.query;
            int i = 0;
            // A null query or timeZone contributes 0. With both null, the result is content hash *
            // 31 + remote hash.
            int hash = (str == null ? 0 : str.hashCode()) * 31;
            TimeZone zoneId = this.timeZone;
            if (zoneId != null) {
                i = zoneId.hashCode();
            }
            return this.remote.hashCode() + ((this.content.hashCode() + ((hash + i) * 31)) * 31);
        }

        public String toString() {
            return "State(query=" + this.query + ", timeZone=" + this.timeZone + ", content=" + this.content + ", remote=" + this.remote + ")";
        }

        // Applies the default values for the parameters whose bit is set in the mask.
        public RouteState(String query, TimeZone timeZone, PageState content, ResultStore.Result remote, int mask, DefaultConstructorMarker constructorMarker) {
            // Example: mask 15 ignores all four arguments and builds State(query=null,
            // timeZone=null, content=Loading, remote=Idle). Mask 12 keeps the passed query and
            // timeZone but defaults content and remote.
            this((mask & 1) != 0 ? null : query, (mask & 2) != 0 ? null : timeZone, (mask & 4) != 0 ? PageState.LoadingState.INSTANCE : content, (mask & 8) != 0 ? ResultStore.Result.Idle.INSTANCE : remote);
        }
    }
}
