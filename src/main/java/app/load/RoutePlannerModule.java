/*
 * Builds a Koin module that registers two definitions inside the scope named by the city
 * qualifier: a CompileRemote assembled from five dependencies resolved from that scope, and an
 * AccessRepository that needs none. The static initializer builds the module once through
 * declareModule, which opens the city scope and passes its DSL to declareScope. getModule hands
 * out that single instance. Each definition is declared the same way: a scoped BeanDefinition is
 * wrapped in a ScopedInstanceFactory and indexed on the module by its primary type.
 */
package app.load;

import kotlinx.serialization.json.Json;
import app.access.AccessRepository;
import app.compile.CompileSearchType;
import app.compile.CompileTransfers;
import app.compile.CompileTransportAccess;
import app.data.city.CityModule;
import app.http.NetworkModule;
import compile.CompileRemote;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import io.ktor.client.HttpClient;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;

public abstract class RoutePlannerModule {
    /**
     * Built once when the class loads, so every getModule call returns the same module object.
     */
    private static final Module module;

    static {
        Module value;
        // The false argument leaves eager creation at start-up switched off, so instances are
        // built on first request.
        value = ModuleDSLKt.module(false, new Function1() {
            public final Object invoke(Object obj) {
                Unit result;
                result = RoutePlannerModule.declareModule((Module) obj);
                return result;
            }
        });
        module = value;
    }

    public static final Module getModule() {
        return module;
    }

    private static final Unit declareModule(Module moduleDeclaration) {
        Intrinsics.checkNotNullParameter(moduleDeclaration, "$this$module");
        // Definitions declared here resolve only within scopes created with this qualifier, not
        // from the root scope.
        moduleDeclaration.scope(CityModule.getCityQualifier(), new Function1() {
            public final Object invoke(Object obj) {
                Unit result;
                result = RoutePlannerModule.declareScope((ScopeDSL) obj);
                return result;
            }
        });
        return Unit.INSTANCE;
    }

    // Registers CompileRemote as a scoped definition, as Koin's scoped { } does.
    private static final Unit declareScope(ScopeDSL scopeDeclaration) {
        Intrinsics.checkNotNullParameter(scopeDeclaration, "$this$scope");

        class RemoteFactory implements Function2<Scope, ParametersHolder, CompileRemote> {

            public RemoteFactory() {
            }

            @Override // kotlin.jvm.functions.Function2
            public final CompileRemote invoke(final Scope scopeInstance, ParametersHolder parametersHolder) {
                Intrinsics.checkNotNullParameter(scopeInstance, "$this$scoped");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Only HttpClient is looked up with the server key qualifier; the other four are
                // matched by type alone. If any of them is not bound where this scope can reach,
                // get throws when CompileRemote is first requested.
                return new CompileRemote((Json) scopeInstance.get(Reflection.getOrCreateKotlinClass(Json.class), null, null), (HttpClient) scopeInstance.get(Reflection.getOrCreateKotlinClass(HttpClient.class), NetworkModule.getServerKey(), null), (CompileSearchType) scopeInstance.get(Reflection.getOrCreateKotlinClass(CompileSearchType.class), null, null), (CompileTransfers) scopeInstance.get(Reflection.getOrCreateKotlinClass(CompileTransfers.class), null, null), (CompileTransportAccess) scopeInstance.get(Reflection.getOrCreateKotlinClass(CompileTransportAccess.class), null, null));
            }
        }

        RemoteFactory staticFunction = new RemoteFactory();
        // Both definitions below reuse this qualifier, which binds them to the city scope.
        Qualifier scope = scopeDeclaration.getScopeQualifier();
        Kind kind = Kind.Scoped;
        List secondaryTypes = CollectionsKt.emptyList();
        // A null qualifier and an empty secondary-type list mean the instance is found only by its
        // exact CompileRemote type.
        BeanDefinition beanDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(CompileRemote.class), null, staticFunction, kind, secondaryTypes);
        ScopedInstanceFactory definition = new ScopedInstanceFactory(beanDefinition);
        // Indexing by primary type is what makes the definition resolvable; building the factory
        // alone registers nothing.
        scopeDeclaration.getModule().indexPrimaryType(definition);
        new KoinDefinition(scopeDeclaration.getModule(), definition);
        // The planner's usage events (a favourite way added or removed).
        BeanDefinition accessDefinition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(AccessRepository.class), null,
                (Function2<Scope, ParametersHolder, AccessRepository>) (scopeInstance, parametersHolder) -> new AccessRepository(), kind, secondaryTypes);
        // Being Scoped, each city scope instance creates its own AccessRepository once and reuses
        // it until that scope closes.
        scopeDeclaration.getModule().indexPrimaryType(new ScopedInstanceFactory(accessDefinition));
        return Unit.INSTANCE;
    }
}
