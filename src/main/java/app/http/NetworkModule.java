/*
 * Defines one Koin module, built when the class loads, that registers root-scope singletons. These
 * are an HttpClientProvider made from AppMetadata, three HttpClient instances told apart by the
 * remote_default, remote_storage and remote_server qualifiers, and a GeocodeRemote wired to the
 * server client. The default client is built here with a JSON Content-Type header. The storage and
 * server clients come from the shared provider's createClient with false and true. Callers load
 * getModule into Koin and look clients up through the qualifier getters.
 */
package app.http;


import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

import com.fenlazo.shared.remote.core.server.GeocodeRemote;
import app.metadata.AppMetadata;

import kotlin.Unit;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientJvmKt;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DefaultRequestKt;

import java.util.List;

import locale.LanguageManager;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import io.ktor.client.request.UtilsKt;
import kotlin.collections.CollectionsKt;
import org.koin.core.qualifier.QualifierKt;

public abstract class NetworkModule {

    /**
     * These qualifiers are the only way to reach the HttpClient singletons, since none is
     * registered without one.
     */
    private static final StringQualifier defaultKey = QualifierKt.named("remote_default");
    private static final StringQualifier serverKey = QualifierKt.named("remote_server");
    private static final StringQualifier storageKey = QualifierKt.named("remote_storage");

    public static final Module getModule() {
        return networkModule;
    }

    /**
     * Koin's module function runs f at once, and f reads the qualifiers through their getters.
     * Java initialises statics in textual order, so this field must stay below the three qualifier
     * fields.
     */
    private static final Module networkModule = ModuleDSLKt.module(false, given0 -> f((Module) given0));

    public static final StringQualifier getDefaultKey() {
        return defaultKey;
    }

    public static final StringQualifier getServerKey() {
        return serverKey;
    }

    public static final StringQualifier getStorageKey() {
        return storageKey;
    }

    /**
     * Each registration follows one pattern: a root-scope Singleton BeanDefinition with no extra
     * bound types, wrapped in a SingleInstanceFactory and indexed by type and qualifier. The
     * factory creates the object on first lookup and returns that same object afterwards. The
     * createdAtStart branch is skipped because the module is built with false.
     */
    private static final Unit f(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        StringQualifier scope = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List list = CollectionsKt.emptyList();

        // AppMetadata is looked up when the provider is first requested, not when the module is
        // built.
        Function2 providerFactory = (singleScope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(singleScope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "");
            return new HttpClientProvider((AppMetadata) ((Scope) singleScope).get((Reflection.getOrCreateKotlinClass(AppMetadata.class)), null, null));
        };

        // No qualifier, so this is the single HttpClientProvider that the storage and server
        // factories below fetch.
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(HttpClientProvider.class), null, providerFactory, kind, list));
        module.indexPrimaryType(instanceFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }

        OptionDSLKt.onOptions(new KoinDefinition(module, instanceFactory), null);


        StringQualifier qualifier = NetworkModule.getDefaultKey();

        // Built directly rather than through HttpClientProvider. Its only setting is a
        // Content-Type header added to requests by default.
        Function2 defaultClientFactory = (singleScope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(singleScope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "");
            return HttpClientJvmKt.HttpClient(builder -> {
                Intrinsics.checkNotNullParameter(builder, "$this$HttpClient");
                DefaultRequestKt.defaultRequest((HttpClientConfig) builder, request -> {
                    Intrinsics.checkNotNullParameter(request, "$this$defaultRequest");
                    UtilsKt.header((DefaultRequest.DefaultRequestBuilder) request, "Content-Type", "application/json");
                    return Unit.INSTANCE;

                });
                return Unit.INSTANCE;
            });
        };

        StringQualifier scope2 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list2 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition(scope2, Reflection.getOrCreateKotlinClass(HttpClient.class), qualifier, defaultClientFactory, kind, list2);

        instanceFactory = new SingleInstanceFactory(beanDefinition);
        module.indexPrimaryType(instanceFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }

        new KoinDefinition(module, instanceFactory);

        // The qualifier variable is reused, and each BeanDefinition captures its value when
        // constructed.
        qualifier = getStorageKey();

        Function2 storageClientFactory = (singleScope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(singleScope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "");
            // This client and the server client come from the same provider instance and differ
            // only in the createClient flag.
            return ((HttpClientProvider) ((Scope) singleScope).get(Reflection.getOrCreateKotlinClass(HttpClientProvider.class), null, null)).createClient(false);
        };


        StringQualifier scope3 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list3 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition2 = new BeanDefinition(scope3, Reflection.getOrCreateKotlinClass(HttpClient.class), qualifier, storageClientFactory, kind, list3);

        instanceFactory = new SingleInstanceFactory(beanDefinition2);
        module.indexPrimaryType(instanceFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }

        new KoinDefinition(module, instanceFactory);

        qualifier = getServerKey();

        Function2 serverClientFactory = (singleScope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(singleScope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "");
            return ((HttpClientProvider) ((Scope) singleScope).get(Reflection.getOrCreateKotlinClass(HttpClientProvider.class), null, null)).createClient(true);
        };


        StringQualifier scope4 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list4 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition3 = new BeanDefinition(scope4, Reflection.getOrCreateKotlinClass(HttpClient.class), qualifier, serverClientFactory, kind, list4);

        instanceFactory = new SingleInstanceFactory(beanDefinition3);
        module.indexPrimaryType(instanceFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }

        new KoinDefinition(module, instanceFactory);


        // Json and LanguageManager are not defined in this module. The Koin setup must load a
        // module providing them, or this factory fails when GeocodeRemote is first requested.
        Function2 geocodeFactory = (singleScope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(singleScope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "");

            Json apiService = (Json) ((Scope) singleScope).get(Reflection.getOrCreateKotlinClass(Json.class), null, null);
            // Uses the remote_server client. An unqualified HttpClient lookup would fail because
            // every HttpClient here is qualified.
            HttpClient httpClient = (HttpClient) ((Scope) singleScope).get(Reflection.getOrCreateKotlinClass(HttpClient.class), getServerKey(), null);
            LanguageManager languageManager = (LanguageManager) ((Scope) singleScope).get(Reflection.getOrCreateKotlinClass(LanguageManager.class), null, null);
            return new GeocodeRemote(apiService, httpClient, languageManager);
        };

        StringQualifier scope6 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list6 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition5 = new BeanDefinition(scope6, Reflection.getOrCreateKotlinClass(GeocodeRemote.class), null, geocodeFactory, kind, list6);

        instanceFactory = new SingleInstanceFactory(beanDefinition5);
        module.indexPrimaryType(instanceFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }
        new KoinDefinition(module, instanceFactory);

        // Koin's module lambda must return Unit.
        return Unit.INSTANCE;
    }

}
