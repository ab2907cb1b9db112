/*
 * Builds a TransitCard from one row's decoded id, city id, number, name and trips;
 * TransitCardQueries.selectByCityId uses this shared instance as its row mapper.
 */
package app.data;

import app.model.id.TransitCardId;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

final class TransitCardMapper implements Function5 {
    public final static TransitCardMapper instance = new TransitCardMapper();

    /**
     * A null id, number or name throws; a null trips value is kept.
     */
    public final TransitCard invoke(String id, int cityId, String number, String name, String trips) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(name, "name");
        return new TransitCard(id, cityId, number, name, trips, null);
    }

    @Override
    public Object invoke(Object id, Object cityId, Object number, Object name, Object trips) {
        // Bridge from the raw Function5 call: the casts fail unless id is a TransitCardId and
        // cityId is a Number.
        return invoke(((TransitCardId) id).getValue(), ((Number) cityId).intValue(), (String) number, (String) name, (String) trips);
    }
}
