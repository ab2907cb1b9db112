/*
 * Koin factory for InterstitialPolicy. It resolves five collaborators from the calling scope by
 * class, with no name qualifier, and passes them to the constructor in lookup order. Koin reaches
 * it through the untyped invoke, which casts the Scope and ParametersHolder and calls create. The
 * parameters are only null-checked.
 */
package app.di.modules;

import ads.AdInitializer;
import ads.InterstitialDelegate;
import app.ads.InterstitialPolicy;

import remoteconfig.RemoteConfigSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.sync4.InterstitialStore;
import app.sync4.PurchaseStore;

public final class ViewModelDefinition implements Function2 {
   public final Object create(Scope scope, ParametersHolder parameters) {
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // UseCaseDefinition also looks up AdInitializer and PurchaseStore by the same class keys.
      // Both consumers therefore receive whatever single definition the container holds for each
      // class.
      Object remoteConfigSource = scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigSource.class), null, null);
      Object adInitializer = scope.get(Reflection.getOrCreateKotlinClass(AdInitializer.class), null, null);
      Object interstitialDelegate = scope.get(Reflection.getOrCreateKotlinClass(InterstitialDelegate.class), null, null);
      Object interstitialStore = scope.get(Reflection.getOrCreateKotlinClass(InterstitialStore.class), null, null);
      Object purchaseStore = scope.get(Reflection.getOrCreateKotlinClass(PurchaseStore.class), null, null);
      InterstitialStore interstitials = (InterstitialStore)interstitialStore;
      InterstitialDelegate delegate = (InterstitialDelegate)interstitialDelegate;
      AdInitializer initializer = (AdInitializer)adInitializer;
      RemoteConfigSource config = (RemoteConfigSource)remoteConfigSource;
      // Argument order must match the InterstitialPolicy constructor. The casts above throw
      // ClassCastException if a definition yields an object of another type.
      return new InterstitialPolicy(config, initializer, delegate, interstitials, (PurchaseStore)purchaseStore);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return this.create((Scope)scope, (ParametersHolder)parameters);
   }
}
