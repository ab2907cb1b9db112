/*
 * Drives a screen's child stack from a filter store. Each store state is mapped to loaded pages,
 * failure or loading, and each new outcome replaces the whole stack. The content child gets the
 * same store instance. A finish label from the store calls the same back callback that back()
 * uses. States are followed only while the lifecycle is started, but labels are followed until
 * destroy.
 */
package app.nearby.filter

import app.callback.EmitCallback
import app.component.ComponentBase
import app.error.DefaultErrorComponent
import app.route3.RouteComponent as NearByFilterFeatureComponent
import app.nearby.filter.PlannerContract as NearByFilterStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import store.ResultStore

internal class NearByFilterFeatureComponentImpl(
	context: ComponentContext,
	private val filterId: Int,
	private val onBack: () -> Unit,
) : ComponentBase(context), NearByFilterFeatureComponent {

	val key: String = "nearby_filter"

	/**
	 * The store is held in the instance keeper, so it and its data outlive recreation of this
	 * component. filterId is only read when the store is first created.
	 */
	private val store = instanceKeeper.getStore { NearByFilterStoreFactory(filterId).create() }

	private val navigation = StackNavigation<Config>()

	/**
	 * With no serializer the stack is not saved. It starts at Loading until the first mapped state
	 * arrives.
	 */
	override val childStack: Value<ChildStack<*, NearByFilterFeatureComponent.Child>> = childStack(
		source = navigation,
		serializer = null,
		initialConfiguration = Config.Loading,
		childFactory = ::factory,
	)

	init {
		val labelsDisposable =
			store.labels(EmitCallback(::processEvent))
		lifecycle.doOnDestroy(labelsDisposable::dispose)
		bind(lifecycle, BinderLifecycleMode.START_STOP) {
			// distinctUntilChanged compares configs by equality. Repeated states with the same
			// outcome, including a Failure with the same message, do not rebuild the child.
			store.states
				.map(::toConfig)
				.distinctUntilChanged()
				.flowOn(Dispatchers.Default) bindTo { config ->
				// Only the latest config is kept in the stack
				navigation.replaceAll(config)
			}
		}
	}

	override fun back() {
		onBack.invoke()
	}

	private fun factory(child: Config, context: ComponentContext): NearByFilterFeatureComponent.Child =
		when (child) {
			Config.Success -> NearByFilterFeatureComponent.Child.Tabs(config = createController(context = context))
			is Config.Failure -> NearByFilterFeatureComponent.Child.Single(config = createErrorChild(child = child))
			Config.Loading -> NearByFilterFeatureComponent.Child.Empty
		}

	private fun createController(context: ComponentContext) =
		NearByFilterContentComponent(context, store)

	/**
	 * Retry sends Update to the store. The states that follow pass through toConfig and replace
	 * this error child.
	 */
	private fun createErrorChild(child: Config.Failure) =
		DefaultErrorComponent(child.message) { store.accept(NearByFilterStore.Action.Update.instance) }

	/**
	 * Non-empty pages win even if the remote result failed. Empty pages with a remote Failure give
	 * Failure, and empty pages with any other result give Loading.
	 */
	private fun toConfig(state: NearByFilterStore.PlannerState): Config =
		when (val content = state.content) {
			is NearByFilterStore.Content.SuccessContent ->
				if (content.pages.isNotEmpty()) Config.Success
				else mapState(state = state.remote)
			is NearByFilterStore.Content.ErrorContent ->
				Config.Failure(
					message = content.message,
				)
			else -> Config.Loading
		}

	private fun mapState(state: ResultStore.Result): Config =
		when (state) {
			is ResultStore.Result.Failure ->
				Config.Failure(
					message = state.message,
				)
			else -> Config.Loading
		}

	private fun processEvent(event: NearByFilterStore.FinishEvent) {
		when (event) {
			is NearByFilterStore.FinishEvent.Finish -> onBack.invoke()
		}
	}

	private sealed interface Config {
		data object Success : Config
		data object Loading : Config
		data class Failure(
			val message: String?,
		) : Config
	}

}
