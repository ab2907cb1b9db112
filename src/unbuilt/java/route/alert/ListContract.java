package route.alert;

import app.alert.AlertEntity;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.arkivanov.mvikotlin.core.store.Store;

public interface ListContract extends Store {

    /**
     * Actions that address a list item by its int id.
     */
    public interface ListAction {

        public final class CloseAction implements ListAction {
            private final int id;

            public CloseAction(int i) {
                this.id = i;
            }

            public final int getId() {
                return this.id;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof CloseAction)) {
                    return false;
                }
                CloseAction that = (CloseAction) other;
                return this.id == that.id;
            }

            @Override
            public int hashCode() {
                // The hash is the id itself, so Close(7) and Open(7) both hash to 7 but fail
                // equals on the type check.
                return this.id;
            }

            @Override
            public String toString() {
                return "Close(id=" + this.id + ")";
            }
        }

        public final class OpenAction implements ListAction {
            private final int id;

            public OpenAction(int i) {
                this.id = i;
            }

            public final int getId() {
                return this.id;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenAction)) {
                    return false;
                }
                OpenAction that = (OpenAction) other;
                return this.id == that.id;
            }

            @Override
            public int hashCode() {
                return this.id;
            }

            @Override
            public String toString() {
                return "Open(id=" + this.id + ")";
            }
        }
    }

    /**
     * One alert row. Every field, review included, takes part in equals, hashCode and toString.
     */
    public final class ListItem {
        private final String description;
        private final List<AlertEntity> entities;
        private final AlertEntity entity;
        private final String header;
        private final int id;
        private final boolean review;
        private final String url;

        /**
         * Every argument but url (str) must be non-null or construction throws. url may be null.
         */
        public ListItem(int id, String header, String description, AlertEntity entity, List<AlertEntity> list, String str, boolean z) {
            Intrinsics.checkNotNullParameter(header, "header");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(entity, "entity");
            Intrinsics.checkNotNullParameter(list, "entities");
            this.id = id;
            this.header = header;
            this.description = description;
            this.entity = entity;
            this.entities = list;
            this.url = str;
            this.review = z;
        }

        public final String getDescription() {
            return this.description;
        }

        public final List<AlertEntity> getEntities() {
            return this.entities;
        }

        public final AlertEntity getEntity() {
            return this.entity;
        }

        public final String getHeader() {
            return this.header;
        }

        public final int getId() {
            return this.id;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ListItem)) {
                return false;
            }
            ListItem that = (ListItem) other;
            if (this.id != that.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.header, that.header)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.entity, that.entity)) {
                return false;
            }
            // Entity lists compare by List.equals, so the same alerts in another order make two
            // items unequal.
            if (!Intrinsics.areEqual(this.entities, that.entities)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            }
            return this.review == that.review;
        }

        @Override
        public int hashCode() {
            // This is a 31-multiplier fold in field order: id, header, description, entity,
            // entities, url, review. A null url adds 0.
            int i = this.id;
            int i2 = (i * 31) + this.header.hashCode();
            int hashCode = this.description.hashCode();
            int hashCode2 = (((((((i2 * 31) + hashCode) * 31) + this.entity.hashCode()) * 31) + this.entities.hashCode()) * 31) + (this.url == null ? 0 : this.url.hashCode());
            return (hashCode2 * 31) + Boolean.hashCode(this.review);
        }

        @Override
        public String toString() {
            int i = this.id;
            String str = this.header;
            String str2 = this.description;
            AlertEntity alertEntity = this.entity;
            return "Item(id=" + i + ", header=" + str + ", description=" + str2 + ", entity=" + alertEntity + ", entities=" + this.entities + ", url=" + this.url + ", review=" + this.review + ")";
        }
    }

    /**
     * State of the whole list. Two states are equal when their item lists are equal element by
     * element.
     */
    public final class ListState {
        private final List<ListItem> items;

        public ListState(List<ListItem> list) {
            Intrinsics.checkNotNullParameter(list, "items");
            this.items = list;
        }

        /**
         * This is the default-argument bridge. When bit 1 of the mask is set, the passed list is
         * ignored and items start empty.
         */
        public /* synthetic */ ListState(List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? CollectionsKt.emptyList() : list);
        }

        public final List<ListItem> getItems() {
            return this.items;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ListState)) {
                return false;
            }
            ListState that = (ListState) other;
            return Intrinsics.areEqual(this.items, that.items);
        }

        @Override
        public int hashCode() {
            // Delegates to List.hashCode, so a state with the default empty list hashes to 1.
            return this.items.hashCode();
        }

        @Override
        public String toString() {
            return "State(items=" + this.items + ")";
        }
    }
}
