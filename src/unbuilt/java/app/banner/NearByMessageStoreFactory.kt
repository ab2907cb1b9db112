/*
 * Builds an MVIKotlin store that exposes the currently active nearby messages as a list of items
 * in the user's language. The bootstrapper starts one long-running observation that combines
 * loader data with the language state and replaces the whole state on each emission. Intents
 * either fetch fresh data through the loader or load the URL of an item already in state, so Load
 * only works after messages have arrived.
 */
package app.banner

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import app.state.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import di.cityFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import loader.Loader
import locale.LanguageManager
import localization.firstValueOf
import app.data.Message
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import app.banner.NearByLinesPreference.Intent
import app.banner.NearByLinesPreference.Item
import repository.Repository
import time.SyncTime

class NearByMessageStoreFactory(transitSystemId: Int) : KoinScopeComponent {
    /**
     * Koin scope for the given transit system, from which the store factory, repository, loader
     * and language manager are injected.
     */
    override val scope: Scope by cityFlow(transitSystemId)

    private val store: StoreFactory by inject()
    private val repository: Repository by inject()
    private val loader: Loader by inject()
    private val languageManager: LanguageManager by inject()

    fun createStore(): NearByLinesPreference = NearByMessageStore()

    /**
     * The store is created once per NearByMessageStore instance; SimpleBootstrapper(Unit) sends a
     * single Unit action at startup.
     */
    private inner class NearByMessageStore : NearByLinesPreference,
        Store<Intent, List<Item>, Nothing> by store.create(
            name = "NearByMessageStore",
            initialState = emptyList(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = this@NearByMessageStoreFactory::Processor,
            // Every message replaces the whole list of items
            reducer = { it },
        )

    private inner class Processor : CoroutineExecutor<Intent, Unit, List<Item>, List<Item>, Nothing>() {
        // Runs once for the bootstrap Unit, so only one observation job is started per store.
        override fun executeAction(action: Unit) {
            observeMessages()
        }

        override fun executeIntent(intent: Intent) {
            scope.launch {
                when (intent) {
                    is Intent.Load -> {
                        // Looks the id up in the current state; an unknown id or an empty URL ends
                        // the coroutine without loading anything.
                        val item = state().find { it.id == intent.id } ?: return@launch
                        if (item.url.isEmpty()) return@launch
                        repository.load(item.url)
                    }
                    is Intent.Fetch -> loader.fetch(intent.force)
                }
            }
        }

        // Recomputes the item list whenever either the loader data or the language state emits,
        // mapping on Dispatchers.Default and dispatching on Dispatchers.Main, in the executor's
        // coroutine scope.
        private fun observeMessages(): Job =
            combine(
                loader.flow,
                languageManager.state,
            ) { data, lang ->
                data.toItems(lang)
            }
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)

        private fun List<Message>.toItems(lang: LanguageManager.State): List<Item> =
            filterNotExpired().mapNotNull { it.mapToItem(lang) }

        // Keeps only the messages whose active period contains the current time
        private fun List<Message>.filterNotExpired(): List<Message> =
            SyncTime.now().run { filter { it.timeFrom <= this && it.timeTo >= this } }

        // Tries the selected, default and "en" keys for the text and the URL; if either lookup
        // gives null, the whole message is dropped by mapNotNull.
        private fun Message.mapToItem(lang: LanguageManager.State): Item? = Item(
            id,
            firstValueOf(messages, lang.selected, lang.default, "en") ?: return null,
            firstValueOf(urls, lang.selected, lang.default, "en") ?: return null,
            author,
            sentAt,
        )
    }
}
