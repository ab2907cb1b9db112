/*
 * Keeps the general settings screen's UI state in step with the settings store and turns each row
 * click into a call to the matching navigation callback. While the component's lifecycle is
 * resumed, each store state is converted by toState on Dispatchers.Default and written into
 * mutableState. Between pause and the next resume no updates arrive, so the last value stays. The
 * click handlers never touch state, so navigation and display stay independent of each other.
 */
package app.settings.general

import app.registry.ConstantRegistry
import app.registry.Mappers
import app.registry.IconMappingKt
import app.resources.Resources
import app.settings3.Settings as SettingsStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * General settings screen: mirrors [SettingsStore] state as UI state and forwards
 * item clicks to the navigation callbacks.
 */
class SettingsGeneralComponentImpl(
    context: ComponentContext,
    private val resources: Resources,
    private val store: SettingsStore,
    private val openChoose: () -> Unit,
    private val openLanguage: () -> Unit,
    private val openScreen: () -> Unit,
    private val openTimeFormat: () -> Unit,
    private val openStopOrder: () -> Unit,
    private val openBoarding: () -> Unit,
) : SettingsGeneralComponent, ComponentContext by context {

    /**
     * Starts from the default State, which is what the screen shows until the first store emission
     * after resume.
     */
    private val mutableState = MutableValue(SettingsGeneralComponent.State())

    override val state: Value<SettingsGeneralComponent.State> = mutableState

    override fun onChooseClicked() = openChoose()
    override fun onTimeFormatClicked() = openTimeFormat()
    override fun onStopOrderClicked() = openStopOrder()
    override fun onScreenClicked() = openScreen()
    override fun onBoardingClicked() = openBoarding()
    override fun onLanguageClicked() = openLanguage()

    init {
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // Mapping runs off the main thread because every emission resolves four title strings
            // through resources.
            store.states.map(::toState).flowOn(Dispatchers.Default) bindTo { mutableState.value = it }
        }
    }

    /**
     * A null cityName becomes an empty string and a null countryId gives a null flag. Each title
     * goes through a Mappers lookup and then resources.getString, so the titles are rebuilt on
     * every store state.
     */
    private fun toState(state: SettingsStore.State) =
        SettingsGeneralComponent.State(
            cityName = state.cityName.orEmpty(),
            countryFlag = state.countryId?.let { IconMappingKt.iconForCode(ConstantRegistry.INSTANCE, it) },
            languageTitle = resources.getString(Mappers.forLanguage(state.language)),
            screenTitle = resources.getString(Mappers.forScreen(state.screen)),
            timeFormatTitle = resources.getString(Mappers.forTimeMode(state.timeFormat)),
            stopOrderTitle = resources.getString(Mappers.forSortOrder(state.stopOrder)),
        )
}
