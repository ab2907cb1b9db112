/*
 * Koin calls this factory to build the BitmapCache singleton. It looks up an ApiClient and a
 * ScaleStopSettings in the calling scope by class, with no name qualifier, and passes both to the
 * constructor. The parameters holder is only null-checked, and a lookup for a type with no
 * registered definition makes scope.get throw.
 */
package app.di.modules;

import app.bitmapfactory.ApiClient;

import app.cache.BitmapCache;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.mapsettings.ScaleStopSettings;

public final class RepositoryDefinition implements Function2 {
   public final Object create(Scope scope, ParametersHolder parameters) {
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      Object apiClient = scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
      Object settings = scope.get(Reflection.getOrCreateKotlinClass(ScaleStopSettings.class), null, null);
      ApiClient client = (ApiClient)apiClient;
      return new BitmapCache(client, (ScaleStopSettings)settings);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return this.create((Scope)scope, (ParametersHolder)parameters);
   }
}
