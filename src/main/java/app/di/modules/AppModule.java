/*
 * Builds one Koin module and hands it out through getModule. The module declares four root-scope
 * singletons: MapState, BitmapCache, ConsentGate and InterstitialPolicy. Each binding pairs a
 * factory object from this package with a BeanDefinition, wraps it in a SingleInstanceFactory and
 * indexes it on the module. declareModule runs once, while the static field is initialised. The
 * factories themselves run only when the container first resolves each type.
 */
package app.di.modules;

import app.ads.ConsentGate;
import app.ads.InterstitialPolicy;

import app.cache.BitmapCache;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import city.map.MapState;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModule {
   /**
    * The false argument is the createdAtStart flag. As a result, get_createdAtStart in
    * declareModule reads false, none of the four factories is prepared for eager creation, and
    * each instance is built on first lookup.
    */
   private static final Module module = ModuleDSLKt.module(false, definitions -> declareModule((Module)definitions));

   // Registers each dependency as a singleton in the root scope.
   private static final Unit declareModule(Module koinModule) {
      Intrinsics.checkNotNullParameter(koinModule, "$this$module");
      // Every binding follows the same steps, so keep them together when adding one. Build the
      // factory, then take the root scope qualifier. Pass a null name qualifier so the type is
      // looked up without a name. List no secondary types, so the instance resolves only by its
      // exact class and never by a supertype or interface.
      ServiceDefinition mapStateDefinition = new ServiceDefinition();
      StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
      Kind kind = Kind.Singleton;
      List secondaryTypes = CollectionsKt.emptyList();
      BeanDefinition beanDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(MapState.class), null, mapStateDefinition, kind, secondaryTypes);
      SingleInstanceFactory mapStateFactory = new SingleInstanceFactory(beanDefinition);
      // Indexing keys the factory by its primary class. A second definition for MapState in the
      // same container would therefore compete for the same key.
      koinModule.indexPrimaryType(mapStateFactory);
      if (koinModule.get_createdAtStart()) {
         koinModule.prepareForCreationAtStart(mapStateFactory);
      }

      // Passing null applies no extra options to the definition.
      OptionDSLKt.onOptions(new KoinDefinition(koinModule, mapStateFactory), null);
      RepositoryDefinition bitmapCacheDefinition = new RepositoryDefinition();
      rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
      secondaryTypes = CollectionsKt.emptyList();
      beanDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(BitmapCache.class), null, bitmapCacheDefinition, kind, secondaryTypes);
      SingleInstanceFactory bitmapCacheFactory = new SingleInstanceFactory(beanDefinition);
      koinModule.indexPrimaryType(bitmapCacheFactory);
      if (koinModule.get_createdAtStart()) {
         koinModule.prepareForCreationAtStart(bitmapCacheFactory);
      }

      OptionDSLKt.onOptions(new KoinDefinition(koinModule, bitmapCacheFactory), null);
      UseCaseDefinition consentGateDefinition = new UseCaseDefinition();
      rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
      secondaryTypes = CollectionsKt.emptyList();
      beanDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ConsentGate.class), null, consentGateDefinition, kind, secondaryTypes);
      SingleInstanceFactory consentGateFactory = new SingleInstanceFactory(beanDefinition);
      koinModule.indexPrimaryType(consentGateFactory);
      if (koinModule.get_createdAtStart()) {
         koinModule.prepareForCreationAtStart(consentGateFactory);
      }

      OptionDSLKt.onOptions(new KoinDefinition(koinModule, consentGateFactory), null);
      ViewModelDefinition interstitialPolicyDefinition = new ViewModelDefinition();
      rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
      secondaryTypes = CollectionsKt.emptyList();
      beanDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(InterstitialPolicy.class), null, interstitialPolicyDefinition, kind, secondaryTypes);
      SingleInstanceFactory interstitialPolicyFactory = new SingleInstanceFactory(beanDefinition);
      koinModule.indexPrimaryType(interstitialPolicyFactory);
      if (koinModule.get_createdAtStart()) {
         koinModule.prepareForCreationAtStart(interstitialPolicyFactory);
      }

      OptionDSLKt.onOptions(new KoinDefinition(koinModule, interstitialPolicyFactory), null);
      // Unit is returned only to fit the shape of the Kotlin lambda that module expects.
      return Unit.INSTANCE;
   }

   public static final Module getModule() {
      return module;
   }
}
