/*
 * Declares the MVI store contract for the place feature: the intents it accepts, the immutable
 * state it exposes and the one label it can emit. Intents and the Finish label are value classes
 * with non-null fields and field-based equality. State holds an optional name, a non-null query, a
 * progress flag and a list of remote results.
 */
package app.feature.place;

import kotlin.collections.CollectionsKt;

import app.data.FavoritePlace;

import app.geo.NamedLocation;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.mvikotlin.core.store.Store;

/**
 * Type parameters are intents, state and labels; PlaceFeatureComponentImpl sends Insert intents
 * and reacts to Finish labels.
 */
public interface PlaceStore extends Store<PlaceStore.Intent2, PlaceStore.State, PlaceStore.Event> {

    /**
     * State of the Place screen.
     */
    final class State {
        /**
         * Nullable; unlike query and remote, it is not null-checked.
         */
        private final String name;
        private final String query;
        private final boolean progress;
        /**
         * Raw list, so its element type is not fixed here.
         */
        private final List remote;

        public State(String name, String query, boolean progress, List remote) {
            Intrinsics.checkNotNullParameter(query, "query");
            Intrinsics.checkNotNullParameter(remote, "remote");
            this.name = name;
            this.query = query;
            this.progress = progress;
            this.remote = remote;
        }

        /**
         * Defaulting constructor: mask bit 2 replaces query with an empty string, bit 4 sets
         * progress to false and bit 8 uses an empty list, while name is always taken as given.
         * Example: mask 14 with name "Home" gives State("Home", "", false, []).
         */
        public State(String name, String query, boolean progress, List list, int mask, DefaultConstructorMarker marker) {
            this(name, (mask & 2) != 0 ? "" : query, (mask & 4) != 0 ? false : progress, (mask & 8) != 0 ? CollectionsKt.emptyList() : list);
        }

        /**
         * Each set mask bit keeps the current field in place of the argument: 1 for name, 2 for
         * query, 4 for progress, 8 for remote. Example: mask 13 keeps name, progress and remote
         * and replaces only query.
         */
        public static State copyDefault(State state, String name, String query, boolean progress, List list, int mask, Object marker) {
            return state.copy(
                    (mask & 1) != 0 ? state.name : name,
                    (mask & 2) != 0 ? state.query : query,
                    (mask & 4) != 0 ? state.progress : progress,
                    (mask & 8) != 0 ? state.remote : list
            );
        }

        /**
         * Returns a fresh State and leaves the original unchanged; a null query or remote is
         * rejected, just as in the constructor.
         */
        public final State copy(String name, String query, boolean progress, List remote) {
            Intrinsics.checkNotNullParameter(query, "query");
            Intrinsics.checkNotNullParameter(remote, "remote");
            return new State(name, query, progress, remote);
        }

        public final String getName() { return this.name; }
        public final boolean isProgress() { return this.progress; }
        public final String getQuery() { return this.query; }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof State)) return false;
            State other = (State) obj;
            // All four fields take part; remote uses the list's own equals, so lists with equal
            // elements in the same order match.
            if (!Intrinsics.areEqual(this.name, other.name)) return false;
            if (!Intrinsics.areEqual(this.query, other.query)) return false;
            if (this.progress != other.progress) return false;
            if (!Intrinsics.areEqual(this.remote, other.remote)) return false;
            return true;
        }

        public final List getRemote() { return this.remote; }

        /**
         * 31-based hash over the same four fields, with a null name counted as 0. Example: null
         * name, empty query, false progress and an empty list give (0 * 31 + 0) * 31 = 0, then (0
         * + 1237) * 31 + 1 = 38348.
         */
        public int hashCode() {
            String str = this.name;
            int result = (str == null ? 0 : str.hashCode()) * 31;
            result = (result + this.query.hashCode()) * 31;
            result = (result + Boolean.hashCode(this.progress)) * 31;
            return result + this.remote.hashCode();
        }

        public String toString() {
            return "State(name=" + this.name + ", query=" + this.query + ", progress=" + this.progress + ", remote=" + this.remote + ")";
        }
    }

    /**
     * Search and Rename carry text and Insert carries a location; all three reject null.
     */
    interface Intent2 {
        final class Search implements Intent2 {
            private final String query;

            public Search(String query) {
                Intrinsics.checkNotNullParameter(query, "query");
                this.query = query;
            }

            public final String getQuery() { return query; }

            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Search)) return false;
                Search other = (Search) o;
                return Intrinsics.areEqual(query, other.query);
            }

            public int hashCode() { return query.hashCode(); }

            public String toString() { return "Search(query=" + query + ")"; }
        }

        final class Rename implements Intent2 {
            private final String name;

            public Rename(String name) {
                Intrinsics.checkNotNullParameter(name, "name");
                this.name = name;
            }

            public final String getName() { return name; }

            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Rename)) return false;
                Rename other = (Rename) o;
                return Intrinsics.areEqual(name, other.name);
            }

            public int hashCode() { return name.hashCode(); }

            public String toString() { return "Rename(name=" + name + ")"; }
        }

        /**
         * Sent by the map screen with the picked coordinate.
         */
        final class Insert implements Intent2 {
            private final NamedLocation point;

            public Insert(NamedLocation point) {
                Intrinsics.checkNotNullParameter(point, "point");
                this.point = point;
            }

            public final NamedLocation getPoint() { return point; }

            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Insert)) return false;
                Insert other = (Insert) o;
                return Intrinsics.areEqual(point, other.point);
            }

            public int hashCode() { return point.hashCode(); }

            public String toString() { return "Insert(point=" + point + ")"; }
        }
    }

    interface Event {
        /**
         * The only Event subtype declared here; PlaceFeatureComponentImpl passes its favorite to
         * onSuccess.
         */
        final class Finish implements Event {
            private final FavoritePlace favorite;

            public Finish(FavoritePlace favorite) {
                Intrinsics.checkNotNullParameter(favorite, "favorite");
                this.favorite = favorite;
            }

            public final FavoritePlace getFavorite() { return favorite; }

            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Finish)) return false;
                Finish other = (Finish) o;
                return Intrinsics.areEqual(favorite, other.favorite);
            }

            public int hashCode() { return favorite.hashCode(); }

            public String toString() { return "Finish(favorite=" + favorite + ")"; }
        }
    }
}
