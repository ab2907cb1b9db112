/*
 * Builds a Koin module with one binding: a RouteRemote singleton in the root scope. The
 * RouteRemote is built from a Json instance and an HttpClient selected by the qualifier from
 * NetworkModule.getServerKey(). The module is made once, in a static field, when
 * ModuleDSLKt.module runs defineModule against it, and getModule hands out that instance. Koin
 * calls createPageCache only when RouteRemote is first requested, so Json and the qualified
 * HttpClient need to be resolvable from the requesting scope at that point.
 */
package app.di5;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.scope.Scope;

import org.koin.dsl.ModuleDSLKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.Json;

import io.ktor.client.HttpClient;

import java.util.List;

import app.route.store.RouteRemote;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.http.NetworkModule;

public abstract class AppModule {
	/**
	 * The false argument leaves the module's created-at-start flag unset, so the check in
	 * defineModule skips eager preparation and the singleton waits for its first lookup.
	 */
	private static final Module appModule = ModuleDSLKt.module(false, param -> defineModule((Module) param));

	// Registers RouteRemote as a singleton in the root scope
	private static final Unit defineModule(Module $this$module) {
		Intrinsics.checkNotNullParameter($this$module, "$this$module");

		// Koin passes the resolving scope and the caller's parameters to this lambda, which
		// forwards them to createPageCache.
		Function2 definition = (scope, params) -> createPageCache((Scope) scope, (ParametersHolder) params);
		Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
		Kind kind = Kind.Singleton;
		// With no secondary types the binding is found only under RouteRemote itself, not under
		// any supertype.
		List secondaryTypes = CollectionsKt.emptyList();

		BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(RouteRemote.class), null, definition, kind, secondaryTypes);
		// The factory keeps the first instance it builds and returns it on every later lookup.
		SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
		// Indexes the factory under RouteRemote with a null qualifier, so lookups must also pass
		// no qualifier to reach it.
		$this$module.indexPrimaryType(factory);
		if ($this$module.get_createdAtStart()) {
			$this$module.prepareForCreationAtStart(factory);
		}

		// Registration is already complete after indexing; this wrapper object is built and not
		// kept.
		new KoinDefinition($this$module, factory);
		return Unit.INSTANCE;
	}

	/**
	 * If either lookup below fails, Koin's get throws and no RouteRemote is cached, so a later
	 * request runs this method again.
	 */
	private static final RouteRemote createPageCache(Scope $this$single, ParametersHolder it) {
		Intrinsics.checkNotNullParameter($this$single, "$this$single");
		Intrinsics.checkNotNullParameter(it, "it");

		// Resolves the unqualified Json binding from the same scope.
		Json api = (Json) $this$single.get(Reflection.getOrCreateKotlinClass(Json.class), null, null);
		// Selects one HttpClient binding by qualifier; an unqualified HttpClient binding would not
		// satisfy this lookup.
		Qualifier serverKey = NetworkModule.getServerKey();

		HttpClient client = (HttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(HttpClient.class), serverKey, null);

		RouteRemote rr = new RouteRemote(api, client);

		return rr;
	}

	public static final Module getModule() {
		return appModule;
	}
}
