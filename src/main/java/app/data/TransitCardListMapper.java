/*
 * Builds a TransitCard from the five decoded column values of one row;
 * TransitCardQueries.selectAll hands this single shared instance to its row mapper.
 */
package app.data;

import app.model.id.TransitCardId;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

final class TransitCardListMapper implements Function5 {
    public final static TransitCardListMapper instance = new TransitCardListMapper();

    /**
     * Rejects a null id, number or name by throwing; trips may be null and is passed on unchanged.
     */
    public final TransitCard invoke(String id, int cityId, String number, String name, String trips) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(name, "name");
        return new TransitCard(id, cityId, number, name, trips, null);
    }

    @Override
    public Object invoke(Object id, Object cityId, Object number, Object name, Object trips) {
        // Untyped entry used through Function5: it unwraps the TransitCardId to its string and the
        // city id Number to an int.
        return invoke(((TransitCardId) id).getValue(), ((Number) cityId).intValue(), (String) number, (String) name, (String) trips);
    }
}
