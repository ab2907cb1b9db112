/*
 * Builds one Koin module when the class loads, with a single definition: StopRemote as a
 * root-scope singleton. That singleton is made from the unqualified Json instance and the
 * HttpClient registered under NetworkModule's server qualifier. getModule returns that same Module
 * object on every call.
 */
package app.stop;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

import kotlinx.serialization.json.Json;
import io.ktor.client.HttpClient;
import app.http.NetworkModule;

import app.stop.remote.StopRemote;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public abstract class StopModule {

    /**
     * The false argument is the module's created-at-start flag, so the start-up branch in
     * defineModule is skipped for this module.
     */
    private static final Module module = ModuleDSLKt.module(false, receiver -> defineModule((Module) receiver));

    // Registers StopRemote as a singleton in the module.
    private static final Unit defineModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // The factory calls this lambda lazily on the first request for StopRemote, not when the
        // module is declared.
        Function2 definition = (scope, parameters) -> createStopRemote((Scope) scope, (ParametersHolder) parameters);
        StringQualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();

        Kind kind = Kind.Singleton;
        // Empty, so only the StopRemote type itself resolves this definition.
        List secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(StopRemote.class), null, definition, kind, secondaryTypes);
        // SingleInstanceFactory builds the instance once and then returns it to every caller.
        SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(factory);
        // The factory is also created at start only when the module asks for that.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(factory);
        }
        // No options are applied, because the options block is null.
        OptionDSLKt.onOptions(new KoinDefinition($this$module, factory), null);
        return Unit.INSTANCE;
    }

    private static final StopRemote createStopRemote(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both dependencies must already be registered in Koin; if either is missing, resolving
        // StopRemote fails.
        Json apiService = (Json) $this$single.get(Reflection.getOrCreateKotlinClass(Json.class), null, null);
        StringQualifier serverKey = NetworkModule.getServerKey();
        HttpClient client = (HttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(HttpClient.class), serverKey, null);
        return new StopRemote(apiService, client);
    }

    public static final Module getModule() {
        return module;
    }
}
