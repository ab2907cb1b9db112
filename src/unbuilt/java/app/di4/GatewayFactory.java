package app.di4;

import Oh.a_2;

import Rh.b_2;

import app.db.converters.JsonListConverter;

import rg.p_2;

import sg.Intrinsics;
import sg.O_2;

/**
 * Creates the JsonListConverter singleton; it takes the same gh.b_2 instance as the other
 * converters.
 */
public final class GatewayFactory implements p_2 {
    public final Object jsonListConverterInstance(b_2 scope, a_2 it) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(it, "it");
        return new JsonListConverter((gh.b_2) scope.g(O_2.b(gh.b_2.class), null, null));
    }

    @Override
    public Object s0(Object scope, Object params) {
        return jsonListConverterInstance((b_2) scope, (a_2) params);
    }
}
