/*
 * Declares the store contract for a selectable file list. The store takes ListEvent inputs, of
 * which SelectEvent with an item id is the one declared here, and publishes a FileListState that
 * holds FileItem values. All three are value classes with field-by-field equals, hashCode and
 * toString. FileItem differs in how it treats its nullable file path: it compares, hashes and
 * prints the path through FilePath helpers instead of String methods, so item equality follows
 * FilePath.sameString rather than String.equals.
 */
package app.di7;

import com.arkivanov.mvikotlin.core.store.Store;

import app.filestore.FilePath;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * MVIKotlin store typed with ListEvent as its intent and FileListState as its state; the label
 * type is left as Object, so labels carry no declared type.
 */
public interface ListContract extends Store<ListContract.ListEvent, ListContract.FileListState, Object> {
    public interface ListEvent {
        /**
         * Carries only the id of the item to select, so two events with the same id are equal and
         * hash alike.
         */
        public static final class SelectEvent implements ListEvent {
            private final int id;

            public SelectEvent(int id) {
                this.id = id;
            }

            public final int getId() {
                return this.id;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof SelectEvent)) {
                    return false;
                }
                SelectEvent other = (SelectEvent) o;
                return this.id == other.id;
            }

            @Override
            public int hashCode() {
                return Integer.hashCode(this.id);
            }

            @Override
            public String toString() {
                return "Select(id=" + this.id + ")";
            }
        }
    }

    /**
     * Holds the whole list the store publishes; equality and hash are delegated to the list, which
     * for standard List implementations means element by element in order.
     */
    public static final class FileListState {
        private final List<FileItem> items;

        public FileListState(List<FileItem> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        /**
         * Default-argument constructor: bit 0 of i set means the caller omitted the list, so an
         * empty list is used; for example i = 1 gives an empty state, while i = 0 passes list on
         * to the null check in the main constructor.
         */
        public FileListState(List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? CollectionsKt.emptyList() : list);
        }

        /**
         * Builds a fresh state around the given list reference without copying its elements.
         */
        public final FileListState copy(List<FileItem> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            return new FileListState(items);
        }

        public final List<FileItem> getItems() {
            return this.items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FileListState)) {
                return false;
            }
            FileListState other = (FileListState) o;
            if (!Intrinsics.areEqual(this.items, other.items)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.items.hashCode();
        }

        @Override
        public String toString() {
            return "State(items=" + this.items + ")";
        }
    }

    /**
     * One row of the list; name must not be null, while filePath may be null and every method that
     * reads it handles that case.
     */
    public static final class FileItem {
        private final int id;
        private final String name;
        private final String filePath;
        private final boolean selected;

        /**
         * Private, so outside code builds items through the marker constructor or through copy,
         * and both reach this null check on name.
         */
        private FileItem(int id, String name, String filePath, boolean selected) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
            this.filePath = filePath;
            this.selected = selected;
        }

        /**
         * The marker argument is ignored; it only gives this public constructor a signature
         * distinct from the private one.
         */
        public FileItem(int id, String name, String filePath, boolean selected, DefaultConstructorMarker defaultConstructorMarker) {
            this(id, name, filePath, selected);
        }

        // Bits of mask mark the arguments that keep the item's current value
        public static FileItem copy$default(FileItem item, int id, String name, String filePath, boolean selected, int mask, Object marker) {
            // For example mask 6 (bits 2 and 4) keeps the item's name and filePath and takes id
            // and selected from the arguments; mask 0 takes every argument as given.
            return item.copy((mask & 1) != 0 ? item.id : id, (mask & 2) != 0 ? item.name : name,
                    (mask & 4) != 0 ? item.filePath : filePath, (mask & 8) != 0 ? item.selected : selected);
        }

        /**
         * Builds a new item rather than changing this one, passing null for the unused marker.
         */
        public final FileItem copy(int id, String name, String filePath, boolean selected) {
            Intrinsics.checkNotNullParameter(name, "name");
            return new FileItem(id, name, filePath, selected, null);
        }

        public final String getFilePath() {
            return this.filePath;
        }

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        /**
         * Checks id, then name, then filePath, then selected, returning false at the first field
         * that differs.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FileItem)) {
                return false;
            }
            FileItem other = (FileItem) o;
            if (this.id != other.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            }
            String str = this.filePath;
            String thatString = other.filePath;
            // Both paths null counts as the same; exactly one null counts as different; otherwise
            // FilePath.sameString decides.
            boolean areSame = true;
            if (str == null) {
                if (thatString != null) {
                    areSame = false;
                }
            } else {
                areSame = thatString != null ? FilePath.sameString(str, thatString) : false;
            }
            if (!areSame) {
                return false;
            }
            return this.selected == other.selected;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier chain over the same four fields equals uses; a null path adds
            // 0, and the path part relies on FilePath.hashOf agreeing with FilePath.sameString so
            // equal items hash alike. For example id 2, null path, not selected gives ((62 + name
            // hash) * 31 + 0) * 31 + 1237.
            int result = (this.id * 31) + this.name.hashCode();
            String str = this.filePath;
            return (((result * 31) + (str == null ? 0 : FilePath.hashOf(str))) * 31) + Boolean.hashCode(this.selected);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder().append("Item(id=").append(this.id).append(", name=").append(this.name).append(", filePath=");
            String str = this.filePath;
            // A null path is printed as the text null; any other path is printed through
            // FilePath.toText rather than as the raw string.
            return sb.append(str == null ? "null" : (Object) FilePath.toText(str)).append(", selected=").append(this.selected).append(')').toString();
        }
    }
}
