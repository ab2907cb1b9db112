/*
 * Declares the contract between a country-and-city picker UI and its logic: the UI reads a Value
 * of PickerState and reports button, country and city clicks back, the latter two with an int id.
 * PickerState carries the list of items, an optional index to scroll to and whether the button is
 * visible. Items are value classes of two kinds, countries and cities, with field-by-field equals,
 * hashCode and toString, so states holding equal contents compare equal.
 */
package app.ui.picker;

import kotlin.collections.CollectionsKt;

import dev.icerock.moko.resources.ImageResource;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface PickerView {
    /**
     * Returns a Decompose Value, which holds a current PickerState and lets observers subscribe to
     * changes.
     */
    Value<PickerState> getState();

    void onButtonClick();

    void onCountryClick(int id);

    void onCityClick(int id);

    /**
     * Abstract base for picker rows; the nested subclasses call the private no-argument
     * constructor directly.
     */
    abstract class PickerItem {
        private PickerItem() {
        }

        // Constructor used by subclasses compiled from Kotlin
        public PickerItem(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A country row; equality covers all five fields, so two rows that differ only in the
         * expand icon are unequal.
         */
        public static final class CountryItem extends PickerItem {
            private final int id;
            private final String name;
            private final String cities;
            private final ImageResource flag;
            private final ImageResource expand;

            /**
             * flag is the only reference parameter not checked, so it may be null; a null name,
             * cities or expand throws.
             */
            public CountryItem(int id, String name, String cities, ImageResource flag, ImageResource expand) {
                super();
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(cities, "cities");
                Intrinsics.checkNotNullParameter(expand, "expand");

                this.id = id;
                this.name = name;
                this.cities = cities;
                this.flag = flag;
                this.expand = expand;
            }

            public final int getId() {
                return id;
            }

            public final String getName() {
                return name;
            }

            public final String getCities() {
                return cities;
            }

            public final ImageResource getFlag() {
                return flag;
            }

            public final ImageResource getExpand() {
                return expand;
            }

            @Override
            public boolean equals(Object other) {
                // Other PickerItem kinds fail the instanceof check, so a CountryItem never equals
                // a CityItem, even with the same id.
                if (this == other) return true;
                if (!(other instanceof CountryItem)) return false;

                CountryItem that = (CountryItem) other;
                if (this.id != that.id) return false;
                if (!Intrinsics.areEqual(this.name, that.name)) return false;
                if (!Intrinsics.areEqual(this.cities, that.cities)) return false;
                // Intrinsics.areEqual tolerates null, which matters here only for flag.
                if (!Intrinsics.areEqual(this.flag, that.flag)) return false;
                if (!Intrinsics.areEqual(this.expand, that.expand)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                int result;
                // Integer.hashCode(id) is id itself, so the hash starts from the raw id, and each
                // later field is folded in as 31 * result + fieldHash.
                result = Integer.hashCode(id);
                result = 31 * result + name.hashCode();
                result = 31 * result + cities.hashCode();
                // A null flag contributes 0, matching equals, which treats two null flags as
                // equal.
                result = 31 * result + (flag == null ? 0 : flag.hashCode());
                result = 31 * result + expand.hashCode();

                return result;
            }

            @Override
            public String toString() {
                // Labels the output Country rather than CountryItem.
                return "Country(id=" + id + ", name=" + name + ", cities="
                        + cities + ", flag=" + flag + ", expand=" + expand + ")";
            }
        }

        /**
         * A city row with a nullable flag and query and three boolean flags; all eight fields take
         * part in equals and hashCode.
         */
        public static final class CityItem extends PickerItem {
            private final int id;
            private final ImageResource flag;
            private final String name;
            private final String routes;
            private final boolean gps;
            private final boolean schedule;
            private final boolean selected;
            private final String query;

            /**
             * Only name and routes are null-checked; flag and query may be null.
             */
            public CityItem(int id, ImageResource flag, String name, String routes, boolean gps, boolean schedule, boolean selected, String query) {
                super();
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(routes, "routes");


                this.id = id;
                this.flag = flag;
                this.name = name;
                this.routes = routes;
                this.gps = gps;
                this.schedule = schedule;
                this.selected = selected;
                this.query = query;
            }

            public final int getId() {
                return id;
            }

            public final ImageResource getFlag() {
                return flag;
            }

            public final String getName() {
                return name;
            }

            public final String getRoutes() {
                return routes;
            }

            public final boolean isGps() {
                return gps;
            }

            public final boolean isSchedule() {
                return schedule;
            }

            public final boolean isSelected() {
                return selected;
            }

            public final String getQuery() {
                return query;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof CityItem)) return false;

                CityItem that = (CityItem) other;
                if (this.id != that.id) return false;
                if (!Intrinsics.areEqual(this.flag, that.flag)) return false;
                if (!Intrinsics.areEqual(this.name, that.name)) return false;
                if (!Intrinsics.areEqual(this.routes, that.routes)) return false;
                if (this.gps != that.gps) return false;
                if (this.schedule != that.schedule) return false;
                if (this.selected != that.selected) return false;

                if (!Intrinsics.areEqual(this.query, that.query)) return false;

                return true;
            }

            @Override
            public int hashCode() {
                // Starts from id directly, the same value CountryItem reaches via
                // Integer.hashCode.
                int result = id;
                result = 31 * result + (flag == null ? 0 : flag.hashCode());
                result = 31 * result + name.hashCode();
                result = 31 * result + routes.hashCode();
                // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping gps changes
                // the hash.
                result = 31 * result + Boolean.hashCode(gps);
                result = 31 * result + Boolean.hashCode(schedule);
                result = 31 * result + Boolean.hashCode(selected);
                // A null query adds 0.
                result = 31 * result + (query == null ? 0 : query.hashCode());

                return result;
            }

            @Override
            public String toString() {
                return "City(id=" + id + ", flag=" + flag + ", name=" + name
                        + ", routes=" + routes + ", gps=" + gps + ", "
                        + "schedule=" + schedule + ", selected=" + selected + ", query=" + query + ")";
            }
        }
    }

    /**
     * Immutable snapshot for the picker: items, an optional index to scroll to, and button
     * visibility.
     */
    final class PickerState {
        /**
         * Raw List; its contents are not type-checked, and items only has to be non-null.
         */
        private final List items;
        /**
         * Boxed so it can be null; equals and hashCode both handle the null case.
         */
        private final Integer indexToScroll;
        private final boolean buttonVisible;

        public PickerState(List items, Integer indexToScroll, boolean buttonVisible) {
            Intrinsics.checkNotNullParameter(items, "items");

            this.items = items;
            this.indexToScroll = indexToScroll;
            this.buttonVisible = buttonVisible;
        }

        // Default-argument constructor: each set bit of mask selects the default for that parameter
        public PickerState(List items, Integer indexToScroll, boolean buttonVisible, int mask, DefaultConstructorMarker marker) {
            // For example, mask 5 (bits 1 and 4) yields an empty list, the given indexToScroll and
            // false for buttonVisible, ignoring the items and buttonVisible arguments.
            this((mask & 1) != 0 ? CollectionsKt.emptyList() : items,
                    (mask & 2) != 0 ? null : indexToScroll,
                    (mask & 4) != 0 ? false : buttonVisible);
        }

        public final List getItems() {
            return items;
        }

        public final Integer getIndexToScroll() {
            return indexToScroll;
        }

        public final boolean isButtonVisible() {
            return buttonVisible;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PickerState)) return false;

            PickerState that = (PickerState) other;
            // List equality compares elements in order using each item's equals, so states with
            // equal rows in the same order are equal.
            if (!Intrinsics.areEqual(this.items, that.items)) return false;
            if (!Intrinsics.areEqual(this.indexToScroll, that.indexToScroll)) return false;
            if (this.buttonVisible != that.buttonVisible) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Example: empty items hash to 1, a null index gives 31 * 1 + 0 = 31, and
            // buttonVisible false gives 31 * 31 + 1237 = 2198.
            int result = items.hashCode();
            result = 31 * result + (indexToScroll == null ? 0 : indexToScroll.hashCode());
            result = 31 * result + Boolean.hashCode(buttonVisible);
            return result;
        }

        @Override
        public String toString() {
            return "State(items=" + items + ", indexToScroll=" + indexToScroll + ", buttonVisible=" + buttonVisible + ")";
        }
    }
}
