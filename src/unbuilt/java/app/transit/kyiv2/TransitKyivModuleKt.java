/*
 * Builds a Koin module that includes the paging, transit insert and transit Kyiv modules. It also
 * defines a scope keyed by the CardManager type, in which one Repository is created per scope
 * instance from an ApiService and a ServerClient. lazyTransitKyivScope returns a Lazy that creates
 * a scope with id transit_kyiv and that same qualifier on first access. Through that scope the
 * scoped Repository can be resolved.
 */
package app.transit.kyiv2;

import api.ApiService;
import app.http.NetworkModule;
import app.paging.PagesModule;
import app.transit.kyiv2.TransitKyivModule;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import network.ServerClient;
import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;
import repository.Repository;
import transit.insert.TransitInsertModule;

import java.util.List;

public abstract class TransitKyivModuleKt {
   /**
    * This qualifier is shared by the module's scope block and lazyTransitKyivScope. The two must
    * match for a scope created there to find the Repository definition.
    */
   @NotNull
   private static final TypeQualifier kyivQualifier = new TypeQualifier(Reflection.getOrCreateKotlinClass(CardManager.class));
   @NotNull
   private static final Module module = ModuleDSLKt.module$default(false, new Function1() {
      public Object invoke(Object value) {
         return this.invoke((Module) value);
      }

      public final Unit invoke(Module $this$module) {
         Intrinsics.checkNotNullParameter($this$module, "$this$module");
         // includes brings the other modules' definitions in whenever this module is loaded.
         $this$module.includes(
                 PagesModule.getPagesModule(), TransitInsertModule.getModule(), TransitKyivModule.getModule()
         );
         $this$module.scope(TransitKyivModuleKt.kyivQualifier, new Function1() {
            public Object invoke(Object value) {
               return this.invoke((ScopeDSL) value);
            }

            public final Unit invoke(ScopeDSL $this$scope) {
               Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
               // ApiService is resolved without a qualifier, while ServerClient is resolved under
               // NetworkModule's server key. The client bound to that key is therefore the one
               // handed to Repository.
               Function2 definition = new Function2<Scope, ParametersHolder, Repository>() {
                  @NotNull
                  public final Repository invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
                     Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
                     Intrinsics.checkNotNullParameter(it, "it");
                     KClass apiClass = Reflection.getOrCreateKotlinClass(ApiService.class);
                     Object instance = $this$scoped.get(apiClass, (Qualifier)null, (Function0)null);
                     ApiService api = (ApiService)instance;
                     StringQualifier serverKey = NetworkModule.getServerKey();
                     KClass clientClass = Reflection.getOrCreateKotlinClass(ServerClient.class);
                     instance = $this$scoped.get(clientClass, serverKey, (Function0)null);
                     ServerClient client = (ServerClient)instance;
                     return new Repository(api, client);
                  }
               };
               // Kind.Scoped together with ScopedInstanceFactory keeps one Repository per scope
               // instance. The empty secondary type list means it is bound only as Repository.
               Kind kind = Kind.Scoped;
               List secondaryTypes = CollectionsKt.emptyList();
               BeanDefinition beanDefinition = new BeanDefinition(
                       $this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(Repository.class),
                       (Qualifier)null, definition, kind, secondaryTypes
               );
               ScopedInstanceFactory factory = new ScopedInstanceFactory(beanDefinition);
               // Indexing registers the factory under the Repository type and this scope's
               // qualifier, which is how later get calls find it.
               $this$scope.getModule().indexPrimaryType(factory);
               KoinDefinition koinDefinition = new KoinDefinition($this$scope.getModule(), factory);
               return Unit.INSTANCE;
            }
         });
         return Unit.INSTANCE;
      }
   }, 1, (Object)null);

   @NotNull
   public static final Lazy lazyTransitKyivScope(@NotNull final Koin $this$lazyTransitKyivScope) {
      Intrinsics.checkNotNullParameter($this$lazyTransitKyivScope, "<this>");
      // The default lazy mode synchronises, so concurrent first reads of the value create the
      // scope once.
      return LazyKt.lazy(new Function0() {
         @NotNull
         public final Scope invoke() {
            return ScopeRegistry.createScope$default($this$lazyTransitKyivScope.getScopeRegistry(), "transit_kyiv", TransitKyivModuleKt.kyivQualifier, (Object)null, 4, (Object)null);
         }
      });
   }

   @NotNull
   public static final Module getModule() {
      return module;
   }
}
