/*
 * Builds a Koin module that declares one scope keyed by the TransitState type and registers
 * TravelCardRepository as a scoped bean in it. The module lambda calls defineModule, which calls
 * defineScope to index a ScopedInstanceFactory. Each scope runs createRepository once, on first
 * request, pulling its five dependencies from that scope. transitScope returns a lazy handle whose
 * first read creates the scope, and resolving the repository from it needs getModule loaded into
 * Koin.
 */
package app.transit.kyiv;

import kotlinx.serialization.json.Json;
import io.ktor.client.HttpClient;
import locale.LanguageManager;
import app.metadata.AppMetadata;
import app.http.NetworkModule;
import app.sync4.TokenSync;
import app.travelcard.TravelCardRepository;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.scope.Scope;
import org.koin.dsl.ScopeDSL;
import org.koin.dsl.ModuleDSLKt;
import org.koin.core.component.KoinComponent;

public abstract class TransitModule {
    /**
     * The same qualifier keys the scope declaration and the scope created in
     * provideTransitRepository; if they differ, created scopes lack the repository definition.
     */
    private static final TypeQualifier serviceKey = new TypeQualifier(Reflection.getOrCreateKotlinClass(TransitState.class));

    /**
     * The false argument is Koin's createdAtStart flag, so definitions are not built when Koin
     * starts.
     */
    private static final Module module = ModuleDSLKt.module(false, given -> defineModule((Module) given));

    private static final Unit defineModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");

        $this$module.scope(serviceKey, TransitModule::defineScope);

        return Unit.INSTANCE;
    }

    private static final Unit defineScope(ScopeDSL $this$scope) {
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");

        // Registers TravelCardRepository as a scoped definition of this scope
        Function2<Scope, ParametersHolder, TravelCardRepository> definition = TransitModule::createRepository;
        Qualifier scopeQualifier = $this$scope.getScopeQualifier();
        Kind kind = Kind.Scoped;
        List secondaryTypes = CollectionsKt.emptyList();
        // No qualifier is given, so the repository is found by type alone, and no secondary types
        // are bound to it.
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(TravelCardRepository.class), null, definition, kind, secondaryTypes);
        ScopedInstanceFactory factory = new ScopedInstanceFactory(beanDefinition);
        // Indexing the factory by its primary type and scope qualifier is what lets
        // TravelCardRepository resolve inside this scope.
        $this$scope.getModule().indexPrimaryType(factory);
        new KoinDefinition($this$scope.getModule(), factory);

        return Unit.INSTANCE;
    }

    private static final TravelCardRepository createRepository(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");

        Json api = (Json) $this$scoped.get(Reflection.getOrCreateKotlinClass(Json.class), null, null);
        StringQualifier serverKey = NetworkModule.getServerKey();
        // Only the HttpClient is fetched with a qualifier, so NetworkModule's server key must
        // match the name the client is declared under.
        HttpClient client = (HttpClient) $this$scoped.get(Reflection.getOrCreateKotlinClass(HttpClient.class), serverKey, null);
        AppMetadata meta = (AppMetadata) $this$scoped.get(Reflection.getOrCreateKotlinClass(AppMetadata.class), null, null);
        LanguageManager lm = (LanguageManager) $this$scoped.get(Reflection.getOrCreateKotlinClass(LanguageManager.class), null, null);
        TokenSync tokenSync = (TokenSync) $this$scoped.get(Reflection.getOrCreateKotlinClass(TokenSync.class), null, null);
        return new TravelCardRepository(api, client, meta, lm, tokenSync);
    }

    public static final Lazy<Scope> transitScope(KoinComponent appScope) {
        Intrinsics.checkNotNullParameter(appScope, "<this>");

        // Each call returns a separate Lazy, and once read, each one asks Koin to create a scope
        // under the same id.
        return LazyKt.lazy(() -> provideTransitRepository(appScope));
    }

    private static final Scope provideTransitRepository(KoinComponent appScope) {
        return appScope.getKoin().createScope("transit_replenish_kyiv", serviceKey, null);
    }

    public static final Module getModule() {
        return module;
    }
}
