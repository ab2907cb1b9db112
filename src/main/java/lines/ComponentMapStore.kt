/*
 * Builds the MVIKotlin store behind the messages shown over the nearby map. Its single bootstrap
 * action keeps the state in step with the local Message table and the app's language, and starts
 * one refresh of that table from the server. Fresh messages reach the state only through the table
 * query. Opening reads the url from the current state, and closing writes to the table, so the
 * list follows whatever the query then reports.
 */
package lines

import app.banner.BannerStore
import app.data.Message
import app.data.city.CityModule
import app.message.remote.PageRepository
import app.pages2.AppDatabase
import app.share.ShareService
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import locale.LanguageManager
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Builds the store of the server's messages shown over the nearby map of the city [cityId]: the
 * messages of the city's Message table that are active now, in the app's language; opening one
 * opens its link, closing one marks it reviewed.
 */
class ComponentMapStore(cityId: Int) : KoinScopeComponent {
    /**
     * The by inject() fields below are resolved lazily from this city scope on their first read.
     */
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val storeFactory: StoreFactory by inject()
    private val database: AppDatabase by inject()
    private val messages: PageRepository by inject()
    private val language: LanguageManager by inject()
    private val share: ShareService by inject()

    /**
     * Each call builds a new store. The reducer takes each message as the whole new list.
     */
    fun getPreference(): NearByLinesPreference =
        object : NearByLinesPreference, Store<BannerStore.BannerAction, List<BannerStore.BannerItem>, Nothing> by storeFactory.create(
            name = "MessageStore",
            initialState = emptyList(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::Executor,
            reducer = Reducer<List<BannerStore.BannerItem>, List<BannerStore.BannerItem>> { it },
        ) {}

    private inner class Executor :
        CoroutineExecutor<BannerStore.BannerAction, Unit, List<BannerStore.BannerItem>, List<BannerStore.BannerItem>, Nothing>() {
        /**
         * Runs once, for the bootstrapper's single Unit action. The list is rebuilt whenever the
         * table query reports a change or the language changes. The current time is taken at each
         * rebuild, so a message's period is judged only at those moments. Flows and launches use
         * the executor's coroutine scope.
         */
        override fun executeAction(action: Unit) {
            val queries = database.messageQueries
            // The query's rows are read on the IO dispatcher.
            combine(queries.list().asFlow().mapToList(Dispatchers.IO), language.state) { list, lang ->
                val now = Clock.System.now()
                list.mapNotNull { it.toItem(now, lang) }
            }.onEach(::dispatch).launchIn(scope)
            // The table is brought up to date with the server's messages once per store.
            scope.launch { messages.refresh() }
        }

        /**
         * CloseBanner writes the reviewed mark on the IO dispatcher and does not touch the state
         * directly.
         */
        override fun executeIntent(intent: BannerStore.BannerAction) {
            when (intent) {
                is BannerStore.BannerAction.OpenBanner -> {
                    // Example: OpenBanner(7) does nothing when no item 7 is in the state or its
                    // url is null or empty. A non-empty url is opened in its own coroutine.
                    val url = state().firstOrNull { it.id == intent.id }?.url?.takeIf { it.isNotEmpty() } ?: return
                    scope.launch { share.openUrl(url) }
                }

                is BannerStore.BannerAction.CloseBanner ->
                    scope.launch { withContext(Dispatchers.IO) { database.messageQueries.markReviewed(intent.id) } }
            }
        }
    }

    // A message is shown while its period lasts, in the app's language (else English, else any).
    @Suppress("UNCHECKED_CAST")
    private fun Message.toItem(now: Instant, lang: LanguageManager.LanguageState): BannerStore.BannerItem? {
        // Both ends are inclusive: a message shows at exactly its start or finish instant.
        if (now < start || now > finish) return null
        // A message with no title text in any language is dropped, while a missing body only
        // leaves the description empty.
        return BannerStore.BannerItem(
            id = id,
            header = (title as Map<String, String>).localized(lang) ?: return null,
            description = (body as Map<String, String>).localized(lang).orEmpty(),
            url = url,
            review = review,
        )
    }

    /**
     * Example: with locale "uk", code "ua" and a map holding "uk" and "en", get("ua") misses and
     * the "uk" text is used. An empty map gives null.
     */
    private fun Map<String, String>.localized(lang: LanguageManager.LanguageState): String? =
        get(lang.code) ?: get(lang.locale) ?: get("en") ?: values.firstOrNull()
}
