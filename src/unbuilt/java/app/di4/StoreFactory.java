package app.di4;

import Oh.a_2;

import Rh.b_2;

import app.db.converters.MapConverter;

import rg.p_2;

import sg.Intrinsics;
import sg.O_2;

/**
 * Creates the MapConverter singleton over the gh.b_2 instance, which must be registered in another
 * module.
 */
public final class StoreFactory implements p_2 {
    public final Object mapConverterInstance(b_2 scope, a_2 it) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(it, "it");
        return new MapConverter((gh.b_2) scope.g(O_2.b(gh.b_2.class), null, null));
    }

    @Override
    public Object s0(Object scope, Object params) {
        return mapConverterInstance((b_2) scope, (a_2) params);
    }
}
