/*
 * Builds a Koin module that declares a scope named by the TransitInsertContract type and, inside
 * it, a scoped VelvetecGateway made from the scope's Json. Callers obtain that scope lazily under
 * the id "transit_insert_other". The module from getModule has to be loaded into Koin for the
 * scope's gateway definition to be found.
 */
package transit.insert.other;

import app.velvetec.VelvetecGateway;
import kotlinx.serialization.json.Json;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;

import java.util.List;

public abstract class TransitModule {

	/**
	 * The same qualifier both declares the scope and opens it, so the two stay in step.
	 */
	private static final TypeQualifier transitQualifier =
			new TypeQualifier(Reflection.getOrCreateKotlinClass(TransitInsertContract.class));

	private static final Module transitModule = ModuleDSLKt.module(false, TransitModule::registerDefinitions);

	private static final Unit registerDefinitions(Module $this$module) {
		$this$module.scope(transitQualifier, TransitModule::registerScopedFactory);
		return Unit.INSTANCE;
	}

	private static final Unit registerScopedFactory(ScopeDSL $this$scope) {
		// Runs at most once per scope instance because the kind is Scoped; Json is resolved
		// through that scope with no qualifier or parameters.
		Function2<Scope, ParametersHolder, VelvetecGateway> factory = new Function2<>() {

			@Override
			public VelvetecGateway invoke(Scope scoped, ParametersHolder it) {
				Json service = (Json) scoped.get(Reflection.getOrCreateKotlinClass(Json.class), null, null);
				return new VelvetecGateway(service);
			}

		};

		// Binding the definition to the scope qualifier makes it resolvable inside the transit
		// scope. The null means the gateway has no qualifier of its own, and the empty list adds
		// no secondary types.
		Qualifier qualifier = $this$scope.getScopeQualifier();
		Kind kind = Kind.Scoped;
		List list = CollectionsKt.emptyList();
		BeanDefinition definition = new BeanDefinition(
				qualifier,
				Reflection.getOrCreateKotlinClass(VelvetecGateway.class),
				null,
				factory,
				kind,
				list
		);

		ScopedInstanceFactory registration = new ScopedInstanceFactory(definition);
		$this$scope.getModule().indexPrimaryType(registration);
		OptionDSLKt.onOptions(new KoinDefinition($this$scope.getModule(), registration), null);
		return Unit.INSTANCE;
	}

	public static final Lazy<Scope> lazyTransitInsert(KoinComponent $this$lazyTransitInsert) {
		// Nothing is looked up until the first value access, and later accesses reuse that scope.
		return LazyKt.lazy(() -> resolveTransitInsert($this$lazyTransitInsert));
	}

	private static final Scope resolveTransitInsert(KoinComponent $this$resolveTransitInsert) {
		return $this$resolveTransitInsert.getKoin().getOrCreateScope("transit_insert_other", transitQualifier, null);
	}

	public static final Module getModule() {
		return transitModule;
	}

}
