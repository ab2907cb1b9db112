/*
 * Holds one alert record as an immutable value with field-by-field equality, hashing and printing,
 * plus a nested holder of column adapters. The constructor rejects null for every reference field,
 * so equals, hashCode and toString call methods on those fields without null checks; id and review
 * are primitives and need none. AlertAdapters only carries six ColumnAdapter instances, for id,
 * periods, entities, title, body and url, which convert those fields to and from stored columns;
 * cause, effect and review have no adapter there.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class Alert {
    /**
     * The Map and List fields are raw types, so equality and hashing depend entirely on each
     * collection's own equals and hashCode.
     */
    private final Map body;
    private final String cause;
    private final String effect;
    private final List entities;
    private final int id;
    private final List periods;
    private final boolean review;
    private final Map title;
    private final Map url;

    @Override
    public boolean equals(Object other) {
        // An alert compared with itself returns true at once, before any field comparison.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Alert)) {
            return false;
        }
        Alert alert = (Alert) other;
        // The int id is compared first, so alerts with different ids return false before any list
        // or map is compared.
        if (this.id != alert.id) {
            return false;
        }
        // Intrinsics.areEqual is Kotlin's null-tolerant equals; the fields here are never null
        // after construction, so it amounts to plain equals.
        if (!Intrinsics.areEqual(this.periods, alert.periods)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entities, alert.entities)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cause, alert.cause)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effect, alert.effect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, alert.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, alert.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, alert.url)) {
            return false;
        }
        // review is the last of the nine fields compared, which is the same set and order that
        // hashCode combines.
        return this.review == alert.review;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, over the
        // same nine fields that equals compares, so equal alerts hash equally; Boolean.hashCode
        // contributes 1231 for true and 1237 for false.
        return (((((((((((((((Integer.hashCode(this.id) * 31) + this.periods.hashCode()) * 31) + this.entities.hashCode()) * 31) + this.cause.hashCode()) * 31) + this.effect.hashCode()) * 31) + this.title.hashCode()) * 31) + this.body.hashCode()) * 31) + this.url.hashCode()) * 31) + Boolean.hashCode(this.review);
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, for example Alert(id=3, periods=[],
        // entities=[], ..., review=false).
        return "Alert(id=" + this.id + ", periods=" + this.periods + ", entities=" + this.entities + ", cause=" + this.cause + ", effect=" + this.effect + ", title=" + this.title + ", body=" + this.body + ", url=" + this.url + ", review=" + this.review + ')';
    }

    /**
     * Every reference argument is checked before any field is set, so a null throws and leaves no
     * half-built alert. Lists and maps are stored as passed, not copied.
     */
    public Alert(int id, List periods, List entities, String cause, String effect, Map title, Map body, Map url, boolean review) {
        Intrinsics.checkNotNullParameter(periods, "periods");
        Intrinsics.checkNotNullParameter(entities, "entities");
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(effect, "effect");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.periods = periods;
        this.entities = entities;
        this.cause = cause;
        this.effect = effect;
        this.title = title;
        this.body = body;
        this.url = url;
        this.review = review;
    }

    public final int getId() {
        return this.id;
    }

    public final List getPeriods() {
        return this.periods;
    }

    /**
     * The field is a raw List and is returned under the element type List<AlertEntity> without any
     * check that its elements have that type.
     */
    public final List<app.alert.AlertEntity> getEntities() {
        return this.entities;
    }

    public final String getCause() {
        return this.cause;
    }

    public final String getEffect() {
        return this.effect;
    }

    public final Map getTitle() {
        return this.title;
    }

    public final Map getBody() {
        return this.body;
    }

    public final Map getUrl() {
        return this.url;
    }

    public final boolean getReview() {
        return this.review;
    }

    /**
     * Groups the per-column adapters for the six converted fields; it holds them and does nothing
     * else with them.
     */
    public static final class AlertAdapters {
        private final ColumnAdapter bodyAdapter;
        private final ColumnAdapter entitiesAdapter;
        private final ColumnAdapter idAdapter;
        private final ColumnAdapter periodsAdapter;
        private final ColumnAdapter titleAdapter;
        private final ColumnAdapter urlAdapter;

        /**
         * Each of the six adapters must be non-null; a missing one throws here rather than at
         * first use.
         */
        public AlertAdapters(ColumnAdapter idAdapter, ColumnAdapter periodsAdapter, ColumnAdapter entitiesAdapter, ColumnAdapter titleAdapter, ColumnAdapter bodyAdapter, ColumnAdapter urlAdapter) {
            Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
            Intrinsics.checkNotNullParameter(periodsAdapter, "periodsAdapter");
            Intrinsics.checkNotNullParameter(entitiesAdapter, "entitiesAdapter");
            Intrinsics.checkNotNullParameter(titleAdapter, "titleAdapter");
            Intrinsics.checkNotNullParameter(bodyAdapter, "bodyAdapter");
            Intrinsics.checkNotNullParameter(urlAdapter, "urlAdapter");
            this.idAdapter = idAdapter;
            this.periodsAdapter = periodsAdapter;
            this.entitiesAdapter = entitiesAdapter;
            this.titleAdapter = titleAdapter;
            this.bodyAdapter = bodyAdapter;
            this.urlAdapter = urlAdapter;
        }

        public final ColumnAdapter getIdAdapter() {
            return this.idAdapter;
        }

        public final ColumnAdapter getPeriodsAdapter() {
            return this.periodsAdapter;
        }

        public final ColumnAdapter getEntitiesAdapter() {
            return this.entitiesAdapter;
        }

        public final ColumnAdapter getTitleAdapter() {
            return this.titleAdapter;
        }

        public final ColumnAdapter getBodyAdapter() {
            return this.bodyAdapter;
        }

        public final ColumnAdapter getUrlAdapter() {
            return this.urlAdapter;
        }
    }
}
