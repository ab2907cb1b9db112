package othercardimpl

import api.TransitOtherFeatureComponent
import app.data.TransitCard
import app.registry.ConstantRegistry
import app.transit.main.other.impl.TransitOtherStore
import app.transit.main.other.impl.TransitOtherStoreFactory
import cardlist.CardListStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.rx.observer
import kotlinx.serialization.Serializable
import navigation2.Destination
import stops.StopComponent
import transit.insert.other.TransitInsertOtherComponentImpl
import transit.other.TransitOtherComponentImpl

/**
 * Another city's transport card, with the rules of cardlist/TransitOtherComponentImpl (which
 * stays out of the build): a stack that starts on Loading; the store's OpenList replaces it with
 * the card list, OpenInsert with adding a card as the root. The list's "add a card" pushes a
 * non-root insert (unless one is on top already); a saved card goes to the store and the stack
 * becomes the list again. Back from a root insert (or from loading) opens the side menu, from a
 * non-root insert it drops the insert. [cityId] is the city whose cards these are.
 */
class TransitOtherFeature(
    context: ComponentContext,
    private val cityId: Int,
    private val openMenu: () -> Unit,
) : TransitOtherFeatureComponent, ComponentContext by context {

    private val navigation = StackNavigation<Config>()

    // Kept by the instance keeper, so it survives configuration changes.
    private val store: CardListStore = instanceKeeper.getStore { TransitOtherStoreFactory(cityId).create() }

    init {
        // Subscribed before init, so the event sent on start is not missed.
        store.labels(observer(onNext = ::handleEvent))
        store.init()
    }

    private val stack: Value<ChildStack<Config, Destination.Outcome>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Loading,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    override fun getScreen(): Value<ChildStack<*, Destination.Outcome>> = stack

    private fun handleEvent(event: TransitOtherStore.Event) {
        when (event) {
            TransitOtherStore.Event.OpenList -> navigation.navigate { listOf(Config.List) }
            TransitOtherStore.Event.OpenInsert -> pushInsert(isRoot = true)
        }
    }

    private fun pushInsert(isRoot: Boolean) {
        val insert = Config.Insert(isRoot)
        if (isRoot) {
            navigation.navigate { listOf(insert) }
        } else {
            navigation.navigate { stack -> if (stack.last() == insert) stack else stack + insert }
        }
    }

    private fun createChild(config: Config, context: ComponentContext): Destination.Outcome = when (config) {
        Config.List -> Destination.Outcome.MapOutcome(
            ListScreen(TransitOtherComponentImpl(context, cityId, openMenu, { pushInsert(isRoot = false) }, store))
        )
        Config.Loading -> Destination.Outcome.StopOutcome(object : StopComponent {
            override fun onBack() = openMenu()
        })
        is Config.Insert -> Destination.Outcome.RouteOutcome(
            InsertScreen(TransitInsertOtherComponentImpl(
                context,
                if (config.isRoot) ConstantRegistry.getRootRef() else ConstantRegistry.getNestedRef(),
                cityId,
                { onInsertBack(config) },
                ::onCardSelected,
            ))
        )
    }

    private fun onInsertBack(config: Config.Insert) {
        if (config.isRoot) openMenu() else navigation.pop()
    }

    private fun onCardSelected(card: TransitCard) {
        store.accept(CardListStore.Intent.Insert(card))
        navigation.navigate { listOf(Config.List) }
    }

    @Serializable
    private sealed interface Config {
        @Serializable
        data object List : Config

        @Serializable
        data object Loading : Config

        @Serializable
        data class Insert(val isRoot: Boolean) : Config
    }
}
