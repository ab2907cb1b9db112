/*
 * Defines the messages and state of a store whose type is Store: callers send Intent2 values in,
 * read a ViewState, and receive Effect values out. The intents carry a city id, a country id or a
 * query, or are one of two singletons that take no arguments. The only effect hands a City on.
 * LoadResult records whether the city and country lists are loading, loaded or failed. ViewState
 * bundles that result with the remote ResultStore.Result, the query, two optional city ids and the
 * expanded country ids. Every class here compares by value, and a ViewState is never changed: its
 * copy methods build a new instance instead.
 */
package app.choosecity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.City;
import app.data.Country;
import com.arkivanov.mvikotlin.core.store.Store;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import store.ResultStore;

/**
 * Store typed by the three nested types, so any implementation accepts only Intent2 inputs,
 * exposes ViewState and emits Effect outputs.
 */
public interface CityListContract extends Store<CityListContract.Intent2, CityListContract.ViewState, CityListContract.Effect> {

    /**
     * Inputs the store accepts; each implementation is an immutable value compared field by field.
     */
    interface Intent2 {

        /**
         * Carries a city id; two instances are equal when their ids match, so they can be
         * deduplicated or used as map keys.
         */
        final class PressCity implements Intent2 {

            private final int id;

            public PressCity(int i) {

                this.id = i;
            }

            public final int getId() {
                return this.id;
            }

            public boolean equals(@Nullable Object other) {
                if (this == other) return true;
                if (!(other instanceof PressCity)) return false;
                PressCity other1 = (PressCity) other;
                if (this.id != other1.id) return false;
                return true;
            }

            /**
             * Uses the id itself as the hash, which agrees with equals comparing only the id.
             */
            public int hashCode() {
                return this.id;
            }

            public java.lang.String toString() {
                return "PressCity(id=" + this.id + ")";
            }
        }

        /**
         * Same shape as PressCity but for a country id; a PressCity and a PressCountry with the
         * same id are never equal, because equals first checks the exact class.
         */
        final class PressCountry implements Intent2 {

            private final int id;

            public PressCountry(int i) {

                this.id = i;
            }

            public final int getId() {
                return this.id;
            }

            public boolean equals(@Nullable Object other) {
                if (this == other) return true;
                if (!(other instanceof PressCountry)) return false;
                PressCountry other1 = (PressCountry) other;
                if (this.id != other1.id) return false;
                return true;
            }

            public int hashCode() {
                return this.id;
            }

            public java.lang.String toString() {
                return "PressCountry(id=" + this.id + ")";
            }
        }

        /**
         * Intent with no data and a single shared INSTANCE; the private constructor blocks other
         * instances, and equals returns true for any Change.
         */
        final class Change implements Intent2 {

            public static final Change INSTANCE = new Change();

            private  Change() {
            }

            public boolean equals(@Nullable Object other) {
                if (this == other) return true;
                if (!(other instanceof Change)) return false;
                return true;
            }

            public int hashCode() {
                // A fixed hash agrees with equals, which treats all Change values as equal.
                return 1375236899;
            }

            public java.lang.String toString() {
                return "Change";
            }
        }

        /**
         * Carries a search query that may be null; equals and hashCode both accept null as a
         * normal value.
         */
        final class Search implements Intent2 {

            private final java.lang.String query;

            public Search(@Nullable java.lang.String str) {

                this.query = str;
            }

            public final java.lang.String getQuery() {
                return this.query;
            }

            public boolean equals(@Nullable Object other) {
                if (this == other) return true;
                if (!(other instanceof Search)) return false;
                Search other1 = (Search) other;
                // areEqual is null-safe, so two Search(null) values are equal.
                if (!Intrinsics.areEqual(this.query, other1.query)) return false;
                return true;
            }

            public int hashCode() {
                java.lang.String str = this.query;
                // A null query hashes to 0, which matches the null-safe equals.
                return str == null ? 0 : str.hashCode();
            }

            public java.lang.String toString() {
                return "Search(query=" + this.query + ")";
            }
        }

        /**
         * Second intent with no data, built as a singleton in the same way as Change.
         */
        final class Update implements Intent2 {

            public static final Update INSTANCE = new Update();

            private  Update() {
            }

            public boolean equals(@Nullable Object other) {
                if (this == other) return true;
                if (!(other instanceof Update)) return false;
                return true;
            }

            public int hashCode() {
                return 1898027068;
            }

            public java.lang.String toString() {
                return "Update";
            }
        }
    }

    /**
     * Outputs the store emits alongside its ViewState.
     */
    public interface Effect {


        /**
         * Effect that hands a City on; the constructor rejects a null city at once, so getCity
         * never returns null.
         */
        final class OpenCity implements Effect {

            @NonNull
            private final City city;

            public OpenCity(@NonNull City city) {

                Intrinsics.checkNotNullParameter(city, "city");
                this.city = city;
            }

            @NonNull
            public final City getCity() {
                return this.city;
            }

            public boolean equals(@Nullable Object other) {
                if (this == other) return true;
                if (!(other instanceof OpenCity)) return false;
                OpenCity other1 = (OpenCity) other;
                if (!Intrinsics.areEqual(this.city, other1.city)) return false;
                return true;
            }

            public int hashCode() {
                // Delegates to City.hashCode, so equal cities give equal effects with equal
                // hashes.
                return this.city.hashCode();
            }

            public java.lang.String toString() {
                return "OpenCity(city=" + this.city + ")";
            }
        }
    }

    /**
     * States of loading the city and country data: Loading, Success with both lists, or Failure
     * with an optional message.
     */
    public interface LoadResult {


        /**
         * Singleton for the in-progress state; it is also the default content of a ViewState built
         * with the defaulting constructor.
         */
        final class Loading implements LoadResult {

            public static final Loading INSTANCE = new Loading();

            private  Loading() {
            }

            public boolean equals(@Nullable Object other) {
                if (this == other) return true;
                if (!(other instanceof Loading)) return false;
                return true;
            }

            public int hashCode() {
                return -1238387672;
            }

            public java.lang.String toString() {
                return "Loading";
            }
        }

        /**
         * Holds both loaded lists; both must be non-null and are kept as the references passed in.
         */
        final class Success implements LoadResult {

            @NonNull
            private final List<City> cities;
            @NonNull
            private final List<Country> countries;

            public Success(@NonNull List<City> list, @NonNull List<Country> list2) {

                Intrinsics.checkNotNullParameter(list, "cities");
                Intrinsics.checkNotNullParameter(list2, "countries");
                this.cities = list;
                this.countries = list2;
            }

            @NonNull
            public final List<City> getCities() {
                return this.cities;
            }

            @NonNull
            public final List<Country> getCountries() {
                return this.countries;
            }

            public boolean equals(@Nullable Object other) {
                if (this == other) return true;
                if (!(other instanceof Success)) return false;
                Success other1 = (Success) other;
                // Equality uses List.equals, so lists holding equal elements in the same order
                // match even when they are different objects.
                if (!Intrinsics.areEqual(this.cities, other1.cities)) return false;
                if (!Intrinsics.areEqual(this.countries, other1.countries)) return false;
                return true;
            }

            public int hashCode() {
                // Combines the two hashes with a multiplier of 31: a cities hash of 5 and a
                // countries hash of 7 give 5*31+7 = 162.
                return (this.cities.hashCode() * 31) + this.countries.hashCode();
            }

            public java.lang.String toString() {
                return "Success(cities=" + this.cities + ", countries=" + this.countries + ")";
            }
        }

        /**
         * Failure carries an optional message; a null message is allowed and hashes to 0.
         */
        final class Failure implements LoadResult {

            private final java.lang.String message;

            public Failure(@Nullable java.lang.String str) {

                this.message = str;
            }

            public final java.lang.String getMessage() {
                return this.message;
            }

            public boolean equals(@Nullable Object other) {
                if (this == other) return true;
                if (!(other instanceof Failure)) return false;
                Failure other1 = (Failure) other;
                if (!Intrinsics.areEqual(this.message, other1.message)) return false;
                return true;
            }

            public int hashCode() {
                java.lang.String str = this.message;
                return str == null ? 0 : str.hashCode();
            }

            public java.lang.String toString() {
                return "Failure(message=" + this.message + ")";
            }
        }
    }

    /**
     * Snapshot the store exposes; every field is final, so a change means building a new instance
     * through copy.
     */
    final class ViewState {

        @NonNull
        private final LoadResult content;
        /**
         * Remote result kept beside the local content; the defaulting constructor sets it to Idle.
         */
        @NonNull
        private final ResultStore.Result remote;
        private final java.lang.String query;
        /**
         * Both ids are nullable boxed Integers, compared with areEqual and hashed as 0 when null.
         */
        private final Integer selectCityId;
        private final Integer currentCityId;

        /**
         * Ids of the expanded countries; never null, and an empty list by default.
         */
        @NonNull
        private final List<Integer> countryExpand;

        /**
         * Primary constructor: content, remote and countryExpand are checked for null at once,
         * while query and both ids may be null.
         */
        public ViewState(@NonNull LoadResult loadResult, @NonNull ResultStore.Result result, @Nullable java.lang.String str, @Nullable Integer i, @Nullable Integer currentCityId, @NonNull List<Integer> list) {

            Intrinsics.checkNotNullParameter(loadResult, "content");
            Intrinsics.checkNotNullParameter(result, "remote");
            Intrinsics.checkNotNullParameter(list, "countryExpand");
            this.content = loadResult;
            this.remote = result;
            this.query = str;
            this.selectCityId = i;
            this.currentCityId = currentCityId;
            this.countryExpand = list;
        }

        /**
         * Defaulting constructor: each set bit of i3 replaces one argument with its default. Bit 1
         * sets content to Loading, 2 sets remote to Idle, 4 sets query to null, 8 sets
         * selectCityId to null and 32 sets countryExpand to an empty list. Bit 16 has no default,
         * so currentCityId always comes from i2. Example: i3 = 45 (1+4+8+32) gives Loading, the
         * given remote, null, null, i2 and an empty list.
         */
        public ViewState(LoadResult loadResult, ResultStore.Result result, java.lang.String str, Integer i, Integer i2, List list, int i3, DefaultConstructorMarker defaultConstructorMarker) {
            this((i3 & 1) != 0 ? LoadResult.Loading.INSTANCE : loadResult, (i3 & 2) != 0 ? ResultStore.Result.Idle.INSTANCE : result, (i3 & 4) != 0 ? null : str, (i3 & 8) != 0 ? null : i, i2, (i3 & 32) != 0 ? CollectionsKt.emptyList() : list);
        }

        /**
         * Static copy: each set bit of i keeps the matching field of viewState in place of the
         * argument, with bits 1, 2, 4, 8, 16 and 32 covering the six fields in declaration order.
         * Example: i = 61 (1+4+8+16+32) keeps every field except remote, so only the passed result
         * changes.
         */
        @NonNull
        public static ViewState copy(@NonNull ViewState viewState, @Nullable LoadResult loadResult, @Nullable ResultStore.Result result, @Nullable java.lang.String str, @Nullable Integer intValue, @Nullable Integer intValue1, @Nullable List list, int i, @Nullable Object objectValue) {
            if ((i & 1) != 0) {

                loadResult = viewState.content;
            }
            if ((i & 2) != 0) {

                result = viewState.remote;
            }
            java.lang.String strValue = str;
            if ((i & 4) != 0) {

                strValue = viewState.query;
            }
            Integer intValue2 = intValue;
            if ((i & 8) != 0) {

                intValue2 = viewState.selectCityId;
            }
            Integer intValue3 = intValue1;
            if ((i & 16) != 0) {

                intValue3 = viewState.currentCityId;
            }
            List listValue = list;
            if ((i & 32) != 0) {

                listValue = viewState.countryExpand;
            }
            // If a bit is clear and the argument for content, remote or countryExpand is null,
            // that null reaches the instance copy and fails its null check there.
            return viewState.copy(loadResult, result, strValue, intValue2, intValue3, listValue);
        }

        /**
         * Builds a new state from all six values without reading the receiver, so every field must
         * be supplied.
         */
        @NonNull
        public final ViewState copy(@NonNull LoadResult loadResult, @NonNull ResultStore.Result result, @Nullable java.lang.String str, @Nullable Integer i, @Nullable Integer currentCityId, @NonNull List<Integer> list) {
            Intrinsics.checkNotNullParameter(loadResult, "content");
            Intrinsics.checkNotNullParameter(result, "remote");
            Intrinsics.checkNotNullParameter(list, "countryExpand");
            return new ViewState(loadResult, result, str, i, currentCityId, list);
        }

        @NonNull
        public final LoadResult getContent() {
            return this.content;
        }

        @NonNull
        public final List<Integer> getCountryExpand() {
            return this.countryExpand;
        }

        public final Integer getCurrentCityId() {
            return this.currentCityId;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) return true;
            if (!(other instanceof ViewState)) return false;
            ViewState other1 = (ViewState) other;
            // Compares all six fields in declaration order with null-safe areEqual; the lists
            // compare by contents.
            if (!Intrinsics.areEqual(this.content, other1.content)) return false;
            if (!Intrinsics.areEqual(this.remote, other1.remote)) return false;
            if (!Intrinsics.areEqual(this.query, other1.query)) return false;
            if (!Intrinsics.areEqual(this.selectCityId, other1.selectCityId)) return false;
            if (!Intrinsics.areEqual(this.currentCityId, other1.currentCityId)) return false;
            if (!Intrinsics.areEqual(this.countryExpand, other1.countryExpand)) return false;
            return true;
        }

        public final java.lang.String getQuery() {
            return this.query;
        }

        @NonNull
        public final ResultStore.Result getRemote() {
            return this.remote;
        }

        public final Integer getSelectCityId() {
            return this.selectCityId;
        }

        public int hashCode() {
            // Folds the fields in declaration order with a multiplier of 31, starting with the two
            // non-null fields.
            int hash = ((this.content.hashCode() * 31) + this.remote.hashCode()) * 31;
            java.lang.String str = this.query;
            Integer selectCityId = this.selectCityId;
            Integer currentCityId = this.currentCityId;
            // A null query or null id adds 0, so states whose optional fields are all null still
            // hash in agreement with equals.
            return ((((((hash + (str == null ? 0 : str.hashCode())) * 31) + (selectCityId == null ? 0 : selectCityId.hashCode())) * 31) + (currentCityId == null ? 0 : currentCityId.hashCode())) * 31) + this.countryExpand.hashCode();
        }

        public java.lang.String toString() {
            return "State(content=" + this.content + ", remote=" + this.remote + ", query=" + this.query + ", selectCityId=" + this.selectCityId + ", currentCityId=" + this.currentCityId + ", countryExpand=" + this.countryExpand + ")";
        }
    }
}
