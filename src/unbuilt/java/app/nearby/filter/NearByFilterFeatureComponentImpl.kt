package app.nearby.filter

import app.callback.EmitCallback
import app.component.ComponentBase
import app.error.DefaultErrorComponent
import app.nearby.filter.api.NearByFilterFeatureComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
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

	override val key: String = "nearby_filter"

	/**
	 * Kept in the instance keeper, so the store and its loaded pages survive configuration changes
	 * of this component.
	 */
	private val store = instanceKeeper.getStore { NearByFilterStoreFactory(filterId).create() }

	private val navigation = StackNavigation<Config>()

	override val output: Value<ChildStack<*, NearByFilterFeatureComponent.Child>> = childStack(
		source = navigation,
		serializer = null,
		initialConfiguration = Config.Loading,
		childFactory = ::factory,
	)

	init {
		store.labels(EmitCallback(::processEvent))
		// Binding only between start and stop means state changes arriving while stopped are not
		// applied until the next start.
		bind(lifecycle, BinderLifecycleMode.START_STOP) {
			store.states
				.map(::toConfig)
				.distinctUntilChanged()
				.flowOn(Dispatchers.Default) bindTo { config ->
				// Only the latest config is kept in the stack
				navigation.replaceAll(config)
			}
		}
	}

	override fun onBack() {
		onBack.invoke()
	}

	private fun factory(child: Config, context: ComponentContext): NearByFilterFeatureComponent.Child =
		when (child) {
			Config.Success -> NearByFilterFeatureComponent.Child.Content(controller = createController(context = context))
			is Config.Failure -> NearByFilterFeatureComponent.Child.Error(controller = createErrorChild(child = child))
			Config.Loading -> NearByFilterFeatureComponent.Child.Loading
		}

	private fun createController(context: ComponentContext) =
		NearByFilterContentComponent(context, store)

	/**
	 * Retry sends Update to the same store, so on success the state mapping replaces the error
	 * child.
	 */
	private fun createErrorChild(child: Config.Failure) =
		DefaultErrorComponent(child.message) { store.accept(NearByFilterStore.Action.Update) }

	/**
	 * A success with at least one page always shows content, even if the remote state has failed
	 * since, so a later page failure does not hide loaded pages.
	 */
	private fun toConfig(state: NearByFilterStore.State): Config =
		when (val content = state.content) {
			is NearByFilterStore.Content.SuccessContent ->
				if (content.pages.isNotEmpty()) Config.Success
				else mapState(state = state.remote)
			is NearByFilterStore.Content.ErrorContent ->
				Config.Failure(
					message = content.message,
				)
			NearByFilterStore.Content.LoadingContent -> Config.Loading
		}

	/**
	 * Only a remote Failure becomes an error screen; any other remote state with no pages yet
	 * keeps the loading screen.
	 */
	private fun mapState(state: ResultStore.ResultState): Config =
		when (state) {
			is ResultStore.ResultState.Failure ->
				Config.Failure(
					message = state.message,
				)
			else -> Config.Loading
		}

	private fun processEvent(event: NearByFilterStore.Event) {
		when (event) {
			NearByFilterStore.Event.Finish -> onBack.invoke()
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
