package app.di5;

import Hh.BeanDefinition;
import Hh.Kind;
import Hh.KoinDefinition;

import Kh.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import Ph.Qualifier;

import Qh.ScopeRegistry;

import org.koin.core.scope.Scope;

import Th.ModuleDSLKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import gh.ApiService;

import hf.HttpClient;

import java.util.List;

import app.route.store.RouteRemote;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.http.NetworkModule;

public abstract class AppModule {
	/**
	 * Built once when the class loads, so every getModule call returns the same Module.
	 */
	private static final Module appModule = ModuleDSLKt.b(false, param -> defineModule((Module) param), 1, null);

	// Registers RouteRemote as a singleton in the root scope
	private static final Unit defineModule(Module $this$module) {
		Intrinsics.checkNotNullParameter($this$module, "$this$module");

		Function2 definition = (scope, params) -> createPageCache((Scope) scope, (ParametersHolder) params);
		// Binding under this qualifier places the single RouteRemote in the root scope.
		Qualifier scopeQualifier = ScopeRegistry.e.a();
		Kind kind = Kind.Singleton;
		List secondaryTypes = CollectionsKt.emptyList();

		BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(RouteRemote.class), null, definition, kind, secondaryTypes);
		SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
		// The factory must be declared before the eager check, which only adds it to the eager
		// set.
		$this$module.g(factory);
		// When the module is eager-flagged, the singleton is also scheduled for creation at
		// startup instead of on first use.
		if ($this$module.e()) {
			$this$module.i(factory);
		}

		new KoinDefinition($this$module, factory);
		return Unit.INSTANCE;
	}

	private static final RouteRemote createPageCache(Scope $this$single, ParametersHolder it) {
		Intrinsics.checkNotNullParameter($this$single, "$this$single");
		Intrinsics.checkNotNullParameter(it, "it");

		// Resolves the unqualified ApiService binding from the same scope.
		ApiService api = (ApiService) $this$single.g(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
		Qualifier serverKey = NetworkModule.getServerKey();

		// The HttpClient is looked up under the server qualifier; an unqualified client binding
		// would not match.
		HttpClient client = (HttpClient) $this$single.g(Reflection.getOrCreateKotlinClass(HttpClient.class), serverKey, null);

		RouteRemote rr = new RouteRemote(api, client);

		return rr;
	}

	public static final Module getModule() {
		return appModule;
	}
}
