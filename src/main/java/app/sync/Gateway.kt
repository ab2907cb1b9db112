package app.sync

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface Gateway {

    val syncingStateFlow: StateFlow<Boolean>

    val syncEventFlow: SharedFlow<Unit>

    /**
     * Both calls suspend, so a result may arrive later.
     */
    suspend fun loadItem()

    suspend fun saveItem(): Result<Unit>
}
