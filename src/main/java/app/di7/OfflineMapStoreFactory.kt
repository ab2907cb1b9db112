/*
 * Holds the list of offline maps for one storeId in an MVIKotlin store. At start the
 * bootstrapper's Unit action loads the stored maps from the repository, publishes them at once,
 * then downloads each one, and each result updates that entry. A select event saves the choice
 * through the repository and marks the chosen entry. The executor only dispatches messages, and
 * the reducer makes every state change.
 */
package app.di7

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import app.data.StaticMap
import app.sync5.DownloadManager2
import app.filestore.FilePath
import app.filestore.StoragePaths
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.sync3.ItemRepository2

/**
 * storeId is the key for both repository calls, getItem and replaceItem.
 */
class OfflineMapStoreFactory(
    private val storeId: Int,
) : KoinComponent {

    private val repository: ItemRepository2 by inject()
    private val cacheStore: StoreFactory by inject()
    private val mapSource: StoragePaths by inject()
    private val downloadManager: DownloadManager2 by inject()

    /**
     * Each call builds a new store that starts with an empty list; the object delegates all Store
     * members and only adds the ListContract type.
     */
    fun createStore(): ListContract =
        object : ListContract,
            Store<ListContract.ListEvent, ListContract.FileListState, Any> by cacheStore.create(
                name = "StaticMapStore",
                initialState = ListContract.FileListState(emptyList()),
                bootstrapper = SimpleBootstrapper(Unit),
                executorFactory = ::StoreExecutor,
                reducer = StoreReducer
            ) {}

    /**
     * Update carries a Result so that a failed download still reaches the reducer, which ignores
     * it.
     */
    private sealed interface Msg {

        data class UpdateItems(
            val items: List<ListContract.FileItem>,
        ) : Msg

        data class Update(
            val id: Int,
            val result: Result<ListContract.FileItem>
        ) : Msg

        data class Select(
            val id: Int,
        ) : Msg
    }

    private inner class StoreExecutor :
        CoroutineExecutor<ListContract.ListEvent, Unit, ListContract.FileListState, Msg, Any>() {

        override fun executeAction(action: Unit) {
            scope.launch {
                loadStoredItems()
            }
        }

        override fun executeIntent(intent: ListContract.ListEvent) {
            scope.launch {
                processIntent(intent)
            }
        }

        /**
         * A failed repository read counts as having no stored maps, so the list stays empty and no
         * downloads start.
         */
        private suspend fun loadStoredItems() {
            val storedItems = repository.getItem(storeId)
                .getOrElse { emptyList() }

            coroutineScope {
                launch { dispatch(Msg.UpdateItems(storedItems.map(::buildStoredItem))) }

                storedItems.forEach { item ->
                    launch { updateStoredItem(item) }
                }
            }
        }

        private suspend fun processIntent(intent: ListContract.ListEvent) {
            when (intent) {
                is ListContract.ListEvent.SelectEvent -> selectItem(intent.id)
            }
        }

        /**
         * Saving and dispatching run as separate children, so the state change does not wait for
         * replaceItem.
         */
        private suspend fun selectItem(id: Int): Unit = coroutineScope {
            launch { repository.replaceItem(storeId, id) }

            launch {
                dispatch(Msg.Select(id))
            }
        }

        private fun buildStoredItem(item: StaticMap) = ListContract.FileItem(
            item.remoteId,
            item.name,
            item.path?.let {
                // filePath becomes null if the map has no path, or if any step of this chain gives
                // null.
                mapSource.filesPath
                    ?.let { parentPath -> FilePath.COMPANION.resolve(parentPath, it) }
                    ?.let { path -> FilePath.of(path) }
                    ?.path
            },
            item.isSelected,
            null,
        )

        /**
         * The new item is built the same way as a stored one.
         */
        private suspend fun updateStoredItem(item: StaticMap) {
            val result = downloadManager.load(item)
                .map { downloaded -> buildStoredItem(downloaded) }

            dispatch(Msg.Update(item.remoteId, result))
        }
    }

    /**
     * Items 1, 2 and 3 with none selected become 1 selected; Select(3) then leaves only 3
     * selected.
     */
    private object StoreReducer : Reducer<ListContract.FileListState, Msg> {

        override fun ListContract.FileListState.reduce(
            msg: Msg,
        ): ListContract.FileListState {
            return when (msg) {
                is Msg.UpdateItems -> {
                    // Without a selected item the first one becomes selected
                    val items = if (msg.items.any { it.isSelected }) {
                        msg.items
                    } else {
                        // An empty list stays empty.
                        msg.items.mapIndexed { index, fileItem ->
                            if (index == 0) fileItem.copy(fileItem.id, fileItem.name, fileItem.filePath, true) else fileItem
                        }
                    }

                    copy(items)
                }

                is Msg.Select -> copy(
                    items.map { it.copy(it.id, it.name, it.filePath, it.id == msg.id) }
                )

                is Msg.Update -> copy(
                    items.mergeItems(msg.result)
                )
            }
        }

        /**
         * A download that finishes after a Select keeps the entry's current isSelected; an id that
         * is not in the list, or a failed result, leaves the list unchanged.
         */
        private fun List<ListContract.FileItem>.mergeItems(
            result: Result<ListContract.FileItem>,
        ): List<ListContract.FileItem> {
            val item = result.getOrNull() ?: return this

            return this.map { if (it.id == item.id) item.copy(item.id, item.name, item.filePath, it.isSelected) else it }
        }
    }
}
