/*
 * Starts the global Koin container with the caller's modules followed by a fixed list of app
 * modules. One of those modules is appModule, which registers a shared kotlinx.serialization Json
 * singleton. appModule is built once in a static field. Its Json is created by createJson on the
 * first lookup and tuned by configureJson. startApp has to run before anything resolves
 * definitions from the global context.
 */
package app.mapstore;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.SpreadBuilder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;
import app.content.ContentModules;
import app.di.core.CoreModules;
import app.di.data.DataModules;
import app.di.modules.AppModule;
import app.features.FeaturesModule;
import app.http.NetworkModule;
import app.notify2.NotificationModule;
import app.push.PushModule;
import app.usecase.UseCaseModule;
import remoteconfig.RemoteConfigModule;

import org.koin.core.module.Module;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppModules {

    private static final Module appModule = ModuleDSLKt.module(false, declaration -> declareAppModule((Module) declaration));

    private static final Unit declareAppModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // The factory delegates to createJson; because the kind is Singleton,
        // SingleInstanceFactory calls it once and serves the cached Json afterwards.
        Function2 factory = (scope, parameters) -> createJson((Scope) scope, (ParametersHolder) parameters);
        StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Json.class), null, factory, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(instanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(instanceFactory);
        }
        new KoinDefinition($this$module, instanceFactory);
        return Unit.INSTANCE;
    }

    private static final Json createJson(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Copies Json.Default's settings into a new builder and applies configureJson's overrides,
        // so a new Json is returned and Json.Default itself is left unchanged.
        return JsonKt.Json(Json.Default, builder -> configureJson((JsonBuilder) builder));
    }

    /**
     * Applies three JSON builder flags; the three calls set false, true and true. explicitNulls and
     * encodeDefaults carry the letters the SDK's Json builder (com/velvetec/ecomsdk/util/Json.kt) gives
     * them; the first flag's letter is used nowhere else and is read as prettyPrint.
     */
    private static final Unit configureJson(JsonBuilder $this$Json) {
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        // With explicitNulls and encodeDefaults both true, every property is written out,
        // including nulls and values equal to their defaults. With prettyPrint false, output stays
        // on one line without indentation.
        $this$Json.setPrettyPrint(false);
        $this$Json.setExplicitNulls(true);
        $this$Json.setEncodeDefaults(true);
        return Unit.INSTANCE;
    }

    /**
     * The varargs are spread first, so the caller's modules come ahead of the fixed ones in the
     * array given to KoinApplication.modules.
     */
    public static final void startApp(final Module... modules) {
        Intrinsics.checkNotNullParameter(modules, "input");
        DefaultContextExtKt.startKoin(new Function1() {
            @Override
            public Object invoke(Object application) {
                KoinApplication startKoin = (KoinApplication) application;
                Intrinsics.checkNotNullParameter(startKoin, "$this$startKoin");
                // Capacity 12 matches the twelve add and addSpread calls, but addSpread adds each
                // array element on its own, so the list grows past it. From AppStarter.start,
                // eight modules arrive, so the final array holds 8 + 10 + the length of the
                // ContentModules array.
                SpreadBuilder list = new SpreadBuilder(12);
                list.addSpread(modules);
                list.add(appModule);
                list.add(AppModule.getModule());
                list.add(CoreModules.getModule());
                list.add(UseCaseModule.getModule());
                list.add(DataModules.getModule());
                list.add(NetworkModule.getModule());
                list.add(RemoteConfigModule.getModule());
                list.add(PushModule.getModule());
                list.add(FeaturesModule.getModule());
                list.add(NotificationModule.getNotificationModule());
                list.addSpread(ContentModules.getModules());
                // size() already counts every spread element, so toArray fills an exactly sized
                // array.
                startKoin.modules((Module[])list.toArray(new Module[list.size()]));
                return Unit.INSTANCE;
            }
        });
    }
}
