package app.lifecycle2

import com.arkivanov.mvikotlin.core.store.Store

/** A store that follows its screen's lifecycle: it works between OnResume and OnPause. */
interface LifecycleEvent : Store<LifecycleEvent.LifecycleAction, Unit, Nothing> {
    sealed interface LifecycleAction {
        data object OnResume : LifecycleAction

        data object OnPause : LifecycleAction
    }
}
