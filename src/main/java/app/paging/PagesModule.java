/*
 * Builds a Koin module holding one root-scope singleton, a TravelCardHistory. createPageLoader
 * builds it from a Json instance and an HttpClient, both resolved from the same scope. The module
 * is built once at class initialization and getPagesModule returns that instance. Resolving the
 * singleton needs other loaded modules that supply Json and an HttpClient under the server
 * qualifier.
 */
package app.paging;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

import app.http.NetworkModule;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.Json;

import io.ktor.client.HttpClient;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import travel.history.TravelCardHistory;

public abstract class PagesModule {

    public static Module getPagesModule() {
        return pagesModule;
    }

    // Registers TravelCardHistory as a singleton in the root scope
    private static final Module pagesModule = ModuleDSLKt.module(false, receiver -> {
        Module module = (Module) receiver;

        Intrinsics.checkNotNullParameter(module, "$this$module");

        // Adapts the untyped Function2 call to createPageLoader; the casts assume Koin passes a
        // Scope and a ParametersHolder.
        Function2 factory = (scope, parameters) -> createPageLoader((Scope) scope, (ParametersHolder) parameters);

        StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List list = CollectionsKt.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TravelCardHistory.class), null, factory, kind, list);
        SingleInstanceFactory definition = new SingleInstanceFactory(beanDefinition);
        module.indexPrimaryType(definition);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(definition);
        }
        new KoinDefinition(module, definition);

        return Unit.INSTANCE;
    });

    private static final TravelCardHistory createPageLoader(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Json is looked up without a qualifier, so the unqualified definition is used.
        Json apiService = (Json) scope.get(Reflection.getOrCreateKotlinClass(Json.class), null, null);
        // The HttpClient must be registered under NetworkModule's server qualifier; an unqualified
        // HttpClient definition does not satisfy this lookup.
        StringQualifier queualifier = NetworkModule.getServerKey();
        HttpClient httpClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), queualifier, null);
        return new TravelCardHistory(apiService, httpClient);
    }
}
