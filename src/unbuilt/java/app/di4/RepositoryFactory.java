package app.di4;

import Oh.a_2;

import Rh.b_2;

import app.database2.DatabaseFactory;
import app.database2.WeatherDatabaseFactory;

import rg.p_2;

import sg.Intrinsics;
import sg.O_2;

/**
 * Factory object for the WeatherDatabaseFactory singleton; s0 is the container's creation entry
 * point.
 */
public final class RepositoryFactory implements p_2 {
    public final Object weatherDatabaseFactoryInstance(b_2 scope, a_2 it) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(it, "it");
        // DatabaseFactory must be provided by another module; resolution fails here if it is
        // absent.
        return new WeatherDatabaseFactory((DatabaseFactory) scope.g(O_2.b(DatabaseFactory.class), null, null));
    }

    @Override
    public Object s0(Object scope, Object params) {
        return weatherDatabaseFactoryInstance((b_2) scope, (a_2) params);
    }
}
