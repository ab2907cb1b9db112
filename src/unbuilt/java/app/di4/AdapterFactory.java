package app.di4;

import Oh.a_2;

import Rh.b_2;

import app.db.converters.JsonSerializableListConverter;

import rg.p_2;

import sg.Intrinsics;
import sg.O_2;

/**
 * Creates the JsonSerializableListConverter singleton over the shared gh.b_2 instance resolved
 * from the container.
 */
public final class AdapterFactory implements p_2 {
    public final Object jsonSerializableListConverterInstance(b_2 scope, a_2 it) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(it, "it");
        return new JsonSerializableListConverter((gh.b_2) scope.g(O_2.b(gh.b_2.class), null, null));
    }

    @Override
    public Object s0(Object scope, Object params) {
        return jsonSerializableListConverterInstance((b_2) scope, (a_2) params);
    }
}
