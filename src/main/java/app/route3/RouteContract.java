/*
 * Defines the contract for a route picker arranged in pages. An implementation publishes State
 * through a Decompose Value and accepts three calls: selecting a route by id, showing a page by
 * index, and applying. State holds a list of pages. Each Page carries a transport id, a name, an
 * image, an optional countSelect text and its own item list, and each Item describes one route
 * with a logo, a start, an optional finish and a selected flag. Page and Item offer copy and a
 * masked copy$default, so a caller can change some fields and keep the rest.
 */
package app.route3;

import kotlin.collections.CollectionsKt;

import dev.icerock.moko.resources.ImageResource;

import app.content.ContentItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface RouteContract {

    /**
     * Immutable wrapper for the page list; its equality and hash are those of the list alone.
     */
    public static final class State {
        private final java.util.List pages;
        public State(java.util.List pages) {
            Intrinsics.checkNotNullParameter(pages, "pages");

            this.pages = pages;
        }

        // Default-argument constructor: bit 0 of the mask substitutes an empty list.
        public State(java.util.List pages, int mask, DefaultConstructorMarker marker) {
            // Mask 1 yields an empty list even when pages is null, mask 0 keeps pages, and higher
            // bits have no effect.
            this((mask & 1) != 0 ? CollectionsKt.emptyList() : pages);
        }

        public final java.util.List getPages() {
            return this.pages;
        }

        public String toString() {
            return "State(pages=" + this.pages + ")";
        }

        public int hashCode() {
            return this.pages.hashCode();
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof State) {
                    if (Intrinsics.areEqual(this.pages, ((State) other).pages)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Immutable page of the picker; name, image and items are required, while countSelect may be
     * null.
     */
    public static final class Page {
        private final int transportId;
        private final String name;
        private final ImageResource image;
        private final String countSelect;
        private final java.util.List items;
        public Page(int transportId, String name, ImageResource image, String countSelect, java.util.List items) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(image, "image");
            Intrinsics.checkNotNullParameter(items, "items");
            this.transportId = transportId;
            this.name = name;
            this.image = image;
            this.countSelect = countSelect;
            this.items = items;
        }

        // Each set bit of the mask keeps the value from the source instance.
        public static Page copy$default(Page source, int transportId, String name, ImageResource image, String countSelect, java.util.List items, int mask, Object marker) {
            // Bits map to the parameters in order: 1 transportId, 2 name, 4 image, 8 countSelect,
            // 16 items. For example, mask 23 keeps everything but countSelect, so only that
            // argument is used.
            if ((mask & 1) != 0) {
                transportId = source.transportId;
            }

            if ((mask & 2) != 0) {
                name = source.name;
            }

            if ((mask & 4) != 0) {
                image = source.image;
            }

            if ((mask & 8) != 0) {
                countSelect = source.countSelect;
            }

            if ((mask & 16) != 0) {
                items = source.items;
            }

            // Routing through copy reruns the not-null checks on the merged values; the marker
            // argument is never read.
            return source.copy(transportId, name, image, countSelect, items);
        }


        public final String getName() {
            return this.name;
        }

        public final ImageResource getImage() {
            return this.image;
        }

        public final String getCountSelect() {
            return this.countSelect;
        }

        public final java.util.List getItems() {
            return this.items;
        }

        public final int getTransportId() {
            return this.transportId;
        }

        /**
         * Builds a new Page from the arguments; the items reference is stored as passed, so when
         * items is kept the copy and its source share one list.
         */
        public final Page copy(int transportId, String name, ImageResource image, String countSelect, java.util.List items) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(image, "image");
            Intrinsics.checkNotNullParameter(items, "items");
            return new Page(transportId, name, image, countSelect, items);
        }

        public String toString() {
            return "Page(transportId=" + this.transportId + ", name=" + this.name + ", image=" + this.image + ", countSelect=" + this.countSelect + ", items=" + this.items + ")";
        }

        /**
         * Running base-31 sum in field order with int overflow wrapping; a null countSelect adds
         * 0.
         */
        public int hashCode() {
            int result = this.transportId * 31 + this.name.hashCode();
            result = (result * 31 + this.image.hashCode()) * 31;
            int countSelectHash = this.countSelect == null ? 0 : this.countSelect.hashCode();
            return (result + countSelectHash) * 31 + this.items.hashCode();
        }

        public boolean equals(Object other) {
            // Checks identity first, then transportId, name, image, countSelect and items in that
            // order, each null-safe, returning false on the first mismatch.
            if (this != other) {
                if (other instanceof Page) {
                    if (this.transportId == ((Page) other).transportId) {
                        if (Intrinsics.areEqual(this.name, ((Page) other).name)) {
                            if (Intrinsics.areEqual(this.image, ((Page) other).image)) {
                                if (Intrinsics.areEqual(this.countSelect, ((Page) other).countSelect)) {
                                    if (Intrinsics.areEqual(this.items, ((Page) other).items)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Immutable route entry in a page: only logo and start are required, and copy lets one field
     * such as selected change while the rest are kept.
     */
    public static final class Item {
        private final int routeId;
        private final ContentItem logo;
        private final String start;
        private final String finish;
        private final boolean selected;
        public Item(int routeId, ContentItem logo, String start, String finish, boolean selected) {
            Intrinsics.checkNotNullParameter(logo, "logo");
            Intrinsics.checkNotNullParameter(start, "start");
            this.routeId = routeId;
            this.logo = logo;
            this.start = start;
            this.finish = finish;
            this.selected = selected;
        }

        // Each set bit of the mask keeps the value from the source instance.
        public static Item copy$default(Item source, int routeId, ContentItem logo, String start, String finish, boolean selected, int mask, Object marker) {
            // Uses the same bit layout as Page.copy$default, here 1 routeId, 2 logo, 4 start, 8
            // finish, 16 selected. Mask 15 keeps the first four from source and takes selected
            // from the argument, giving an otherwise identical item with a new selection.
            if ((mask & 1) != 0) {
                routeId = source.routeId;
            }

            if ((mask & 2) != 0) {
                logo = source.logo;
            }

            if ((mask & 4) != 0) {
                start = source.start;
            }

            if ((mask & 8) != 0) {
                finish = source.finish;
            }

            if ((mask & 16) != 0) {
                selected = source.selected;
            }

            return source.copy(routeId, logo, start, finish, selected);
        }




        public final String getFinish() {
            return this.finish;
        }

        public final ContentItem getLogo() {
            return this.logo;
        }

        public final int getRouteId() {
            return this.routeId;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final String getStart() {
            return this.start;
        }

        public final Item copy(int routeId, ContentItem logo, String start, String finish, boolean selected) {
            Intrinsics.checkNotNullParameter(logo, "logo");
            Intrinsics.checkNotNullParameter(start, "start");
            return new Item(routeId, logo, start, finish, selected);
        }

        public String toString() {
            return "Item(routeId=" + this.routeId + ", logo=" + this.logo + ", start=" + this.start + ", finish=" + this.finish + ", selected=" + this.selected + ")";
        }

        public int hashCode() {
            // A null finish adds 0 and selected adds 1231 or 1237 last, so two items that differ
            // only in selected always hash 6 apart.
            return (((this.routeId * 31 + this.logo.hashCode()) * 31 + this.start.hashCode()) * 31 + (this.finish == null ? 0 : this.finish.hashCode())) * 31 + Boolean.hashCode(this.selected);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Item) {
                    if (this.routeId == ((Item) other).routeId) {
                        if (Intrinsics.areEqual(this.logo, ((Item) other).logo)) {
                            if (Intrinsics.areEqual(this.start, ((Item) other).start)) {
                                if (Intrinsics.areEqual(this.finish, ((Item) other).finish)) {
                                    if (this.selected == ((Item) other).selected) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Takes a route id of the same int type as Item.getRouteId, so an item's id can be passed
     * through directly.
     */
    void selectItem(int routeId);

    /**
     * Takes a page position; nothing at this level checks it against the size of State's page
     * list.
     */
    void showPage(int pageIndex);

    /**
     * Takes no arguments, so whatever it acts on comes from the implementation's own state rather
     * than from the caller.
     */
    void apply();

    /**
     * Raw Value type, so the type of the state it carries is not checked at compile time.
     */
    Value getState();
}
