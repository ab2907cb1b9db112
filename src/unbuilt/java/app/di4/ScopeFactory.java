package app.di4;

import Oh.a_2;

import Rh.b_2;

import datasource.CityDataSource;

import app.sync3.CountRepository;

import rg.p_2;

import sg.Intrinsics;
import sg.O_2;

/**
 * Scoped factory for CityDataSource: one per city scope, built over the root CountRepository
 * singleton.
 */
public final class ScopeFactory implements p_2 {
    public final Object cityDataSourceInstance(b_2 scope, a_2 it) {
        Intrinsics.h(scope, "$this$scoped");
        Intrinsics.h(it, "it");
        // CountRepository resolves from the root, so all city scopes share the same instance
        // underneath their own CityDataSource.
        return new CityDataSource((CountRepository) scope.g(O_2.b(CountRepository.class), null, null));
    }

    @Override
    public Object s0(Object scope, Object params) {
        return cityDataSourceInstance((b_2) scope, (a_2) params);
    }
}
