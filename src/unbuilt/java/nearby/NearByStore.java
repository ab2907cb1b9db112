package nearby;

import app.viewmodel.Store;
import app.geo.Polyline;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.vehicle.CustomType;

/**
 * Store for the nearby screen. NearByFeatureComponentImpl sends it OnResume and OnPause as the
 * lifecycle changes.
 */
public interface NearByStore extends Store {

    /**
     * Holds a single filter, which may be null when no filter is chosen.
     */
    final class State {
        private final NearByStore.NearByFilter filter;

        public State(NearByStore.NearByFilter filter) {
            this.filter = filter;
        }

        public State(NearByStore.NearByFilter filter, int mask, DefaultConstructorMarker marker) {
            // Bit 1 of mask set means the filter argument is ignored and null is used. The marker
            // is never read.
            this((mask & 1) != 0 ? (NearByStore.NearByFilter) null : filter);
        }

        public final NearByStore.NearByFilter getFilter() {
            return this.filter;
        }

        public final NearByStore.State copy(NearByStore.NearByFilter filter) {
            return new NearByStore.State(filter);
        }

        @Override
        public String toString() {
            return "State(filter=" + this.filter + ")";
        }


        @Override
        public int hashCode() {
            NearByStore.NearByFilter filter = this.filter;

            // A null filter hashes to 0, consistent with equals treating two null filters as
            // equal.
            return filter == null ? 0 : filter.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NearByStore.State)) {
                return false;
            } else {
                NearByStore.State state = (NearByStore.State) other;

                return Intrinsics.areEqual(this.filter, state.filter);
            }
        }
    }

    final class Item {
        private final int routeId;
        private final String routeName;
        private final CustomType color;
        private final List line;

        /**
         * routeName must be non-null. color and line may be null.
         */
        private Item(int routeId, String routeName, CustomType items, List line) {
            Intrinsics.checkNotNullParameter(routeName, "routeName");
            this.routeId = routeId;
            this.routeName = routeName;
            this.color = items;
            this.line = line;
        }

        public Item(int routeId, String routeName, CustomType color, List line, DefaultConstructorMarker marker) {
            this(routeId, routeName, color, line);
        }

        /**
         * Despite the name, this returns the color field.
         */
        public final CustomType getItems() {
            return this.color;
        }

        public final List getLine() {
            return this.line;
        }

        public final int getRouteId() {
            return this.routeId;
        }

        public final String getRouteName() {
            return this.routeName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NearByStore.Item)) {
                return false;
            }
            NearByStore.Item item = (NearByStore.Item) other;
            if (this.routeId != item.routeId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.routeName, item.routeName)) {
                return false;
            }
            // color is compared by reference, not with equals.
            if (this.color != item.color) {
                return false;
            }
            List line = this.line;
            List otherLine = item.line;
            boolean linesEqual;
            // A null line equals only another null line. Two non-null lines are compared point by
            // point through Polyline.
            if (line == null) {
                linesEqual = otherLine == null;
            } else if (otherLine != null) {
                linesEqual = Polyline.pointsEqual(line, otherLine);
            } else {
                linesEqual = false;
            }
            if (!linesEqual) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computes ((routeId*31 + nameHash)*31 + colorHash)*31 + lineHash, with int overflow
            // wrapping. For example, routeId 2, nameHash 5 and null color and line give
            // ((62+5)*31+0)*31+0 = 64387.
            int result = (this.routeId * 31 + this.routeName.hashCode()) * 31;
            CustomType color = this.color;
            int lineHash = 0;
            result = (result + (color == null ? 0 : color.hashCode())) * 31;
            List line = this.line;
            if (line != null) {
                lineHash = Polyline.hashCodeImpl(line);
            }

            return result + lineHash;
        }

        @Override
        public String toString() {
            int routeId = this.routeId;
            String routeName = this.routeName;
            CustomType color = this.color;
            List line = this.line;
            String lineText;
            if (line == null) {
                // A missing line prints as the text null rather than failing.
                lineText = "null";
            } else {
                lineText = Polyline.toStringImpl(line);
            }

            return "Item(routeId=" + routeId + ", routeName=" + routeName + ", color=" + color + ", line=" + lineText + ')';
        }
    }

    /**
     * The base class stores items too, but getItems returns each subclass's own field. Both
     * subclasses require non-null items.
     */
    abstract class NearByFilter {
        private final List items;

        private NearByFilter(List items) {
            this.items = items;
        }

        public NearByFilter(List items, DefaultConstructorMarker marker) {
            this(items);
        }

        public abstract List getItems();

        public static final class FavoriteFilter extends NearByStore.NearByFilter {
            private final List items;

            public FavoriteFilter(List items) {
                super(items, (DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(items, "items");
                this.items = items;
            }

            @Override
            public List getItems() {
                return this.items;
            }

            /**
             * Exact subclass check: a FavoriteFilter never equals a CustomFilter, even with the
             * same items.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof FavoriteFilter)) {
                    return false;
                } else {
                    FavoriteFilter filter = (FavoriteFilter) other;
                    return Intrinsics.areEqual(this.items, filter.items);
                }
            }

            @Override
            public int hashCode() {
                return this.items.hashCode();
            }

            @Override
            public String toString() {
                return "Favorite(items=" + this.items + ")";
            }
        }

        public static final class CustomFilter extends NearByStore.NearByFilter {
            private final List items;

            public CustomFilter(List items) {
                super(items, (DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(items, "items");
                this.items = items;
            }

            @Override
            public List getItems() {
                return this.items;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof CustomFilter)) {
                    return false;
                } else {
                    CustomFilter filter = (CustomFilter) other;
                    return Intrinsics.areEqual(this.items, filter.items);
                }
            }

            @Override
            public int hashCode() {
                return this.items.hashCode();
            }

            @Override
            public String toString() {
                return "Custom(items=" + this.items + ")";
            }
        }
    }

    /**
     * Each intent is a stateless singleton that compares equal by type and has a constant hash.
     */
    interface Intent {
        final class ClearCustomFilter implements Intent {
            public static final ClearCustomFilter INSTANCE = new ClearCustomFilter();

            private ClearCustomFilter() {
            }

            @Override
            public String toString() {
                return "ClearCustomFilter";
            }

            @Override
            public int hashCode() {
                return 1884368878;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else {
                    return !(other instanceof ClearCustomFilter) ? false : true;
                }
            }
        }

        final class SetCustomFilter implements Intent {
            public static final SetCustomFilter INSTANCE = new SetCustomFilter();

            private SetCustomFilter() {
            }

            @Override
            public String toString() {
                return "SetCustomFilter";
            }

            @Override
            public int hashCode() {
                return -1932129149;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else {
                    return !(other instanceof SetCustomFilter) ? false : true;
                }
            }
        }

        final class SelectFavoriteFilter implements Intent {
            public static final SelectFavoriteFilter INSTANCE = new SelectFavoriteFilter();

            private SelectFavoriteFilter() {
            }

            @Override
            public String toString() {
                // This prints FavoriteFilter rather than the class name, so logs show that text.
                return "FavoriteFilter";
            }

            @Override
            public int hashCode() {
                return -765652868;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else {
                    return !(other instanceof SelectFavoriteFilter) ? false : true;
                }
            }
        }

        final class OnResume implements Intent {
            public static final OnResume INSTANCE = new OnResume();

            private OnResume() {
            }

            @Override
            public String toString() {
                return "OnResume";
            }

            @Override
            public int hashCode() {
                return 1185786164;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else {
                    return !(other instanceof OnResume) ? false : true;
                }
            }
        }

        final class OnPause implements Intent {
            public static final OnPause INSTANCE = new OnPause();

            private OnPause() {
            }

            @Override
            public String toString() {
                return "OnPause";
            }

            @Override
            public int hashCode() {
                return 1837402127;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else {
                    return !(other instanceof OnPause) ? false : true;
                }
            }
        }
    }
}
