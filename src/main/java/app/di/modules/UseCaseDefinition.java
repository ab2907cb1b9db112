/*
 * Koin factory for ConsentGate. It resolves AdInitializer, UmpConsent, LaunchCountStore and
 * PurchaseStore from the calling scope by class alone and passes them to the constructor in that
 * order. invoke is the untyped Function2 entry that Koin calls; it casts its arguments and
 * delegates to create.
 */
package app.di.modules;

import ads.AdInitializer;
import app.ads.ConsentGate;
import ads.UmpConsent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.sync4.LaunchCountStore;
import app.sync4.PurchaseStore;

public final class UseCaseDefinition implements Function2 {
   public final Object create(Scope scope, ParametersHolder parameters) {
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Each get throws if the container has no definition for the class, so ConsentGate cannot be
      // built until all four types are registered.
      Object adInitializer = scope.get(Reflection.getOrCreateKotlinClass(AdInitializer.class), null, null);
      Object umpConsent = scope.get(Reflection.getOrCreateKotlinClass(UmpConsent.class), null, null);
      Object launchCountStore = scope.get(Reflection.getOrCreateKotlinClass(LaunchCountStore.class), null, null);
      Object purchaseStore = scope.get(Reflection.getOrCreateKotlinClass(PurchaseStore.class), null, null);
      LaunchCountStore launchCounts = (LaunchCountStore)launchCountStore;
      UmpConsent consent = (UmpConsent)umpConsent;
      AdInitializer initializer = (AdInitializer)adInitializer;
      return new ConsentGate(initializer, consent, launchCounts, (PurchaseStore)purchaseStore);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return this.create((Scope)scope, (ParametersHolder)parameters);
   }
}
