/*
 * Builds, once per class load, a Koin module that registers two singletons in the root scope: a
 * Repository made from an HttpClient looked up under the server qualifier from NetworkModule, and
 * a DownloadManager2 made by StateFactory. Both definitions are built by hand the way Koin's
 * single declaration would, each indexed under its own class with no name qualifier and no
 * secondary types. getModule hands out that one module instance for loading into Koin.
 */
package app.di7;

import data.Repository;

import app.sync5.DownloadManager2;

import io.ktor.client.HttpClient;

import app.http.NetworkModule;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

/**
 * Holds only static members; the module is reached through getModule.
 */
public abstract class ServiceModule {
    /**
     * The first argument false is Koin's createdAtStart flag, so the singletons below are not
     * marked for creation when Koin starts.
     */
    private static final Module module = ModuleDSLKt.module(false, new Function1() {
        @Override
        public final Object invoke(final Object p0) {
            return buildModule((Module) p0);
        }
    });

    // Registers the repository and the download manager as singletons
    private static final Unit buildModule(final Module module2) {
        // Guards the module receiver that Koin passes into the declaration block.
        Intrinsics.checkNotNullParameter(module2, "$this$module");
        // Definition for Repository; the ParametersHolder is checked but its values are not read.
        Function2 definition2 = new Function2() {
            @Override
            public final Object invoke(final Object p0, final Object p1) {
                final Scope $this$single = (Scope) p0;
                final ParametersHolder it = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The client is looked up under the server qualifier, so a client bound without that
                // qualifier is not used here.
                StringQualifier parameter = NetworkModule.getServerKey();
                final HttpClient client = (HttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(HttpClient.class), parameter, null);
                return new Repository(client);
            }
        };
        // Registered against the root scope qualifier with a null name qualifier, so lookups must
        // ask for the Repository class itself with no qualifier.
        StringQualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition instanceFactory = new BeanDefinition(defaultQualifier, Reflection.getOrCreateKotlinClass(Repository.class), null, definition2, kind, secondaryTypes);
        // A single-instance factory builds the object on first request and returns that same
        // object afterwards.
        SingleInstanceFactory factory = new SingleInstanceFactory(instanceFactory);
        module2.indexPrimaryType(factory);
        // Only true when the module was created with createdAtStart, which the false passed above
        // rules out for this module.
        if (module2.get_createdAtStart()) {
            module2.prepareForCreationAtStart(factory);
        }
        new KoinDefinition(module2, factory);
        // StateFactory is the definition function for DownloadManager2 and reuses the same
        // Singleton kind.
        StateFactory stateFactory = new StateFactory();
        StringQualifier defaultQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
        List secondaryTypes2 = CollectionsKt.emptyList();
        BeanDefinition instanceFactory2 = new BeanDefinition(defaultQualifier2, Reflection.getOrCreateKotlinClass(DownloadManager2.class), null, stateFactory, kind, secondaryTypes2);
        SingleInstanceFactory factory2 = new SingleInstanceFactory(instanceFactory2);
        module2.indexPrimaryType(factory2);
        if (module2.get_createdAtStart()) {
            module2.prepareForCreationAtStart(factory2);
        }
        OptionDSLKt.onOptions(new KoinDefinition(module2, factory2), null);
        return Unit.INSTANCE;
    }

    /**
     * Returns the same module instance on every call.
     */
    public static final Module getModule() {
        return module;
    }
}
