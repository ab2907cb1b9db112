package app.flow2

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

/**
 * Store wrapper that freezes every value produced by an update of the delegate.
 */
class DelegatingFlow(
    private val delegate: DataStore<Settings>,
) : DataStore<Settings> {
    /**
     * The transform must return a MutableSettings, or the cast throws inside the update and the
     * store keeps its old value.
     */
    override suspend fun updateData(
        transform: suspend (t: Settings) -> Settings,
    ): Settings {
        return delegate.updateData { value ->
            val result = transform(value)
            (result as MutableSettings).freeze()
            result
        }
    }

    override val data: Flow<Settings>
        get() = delegate.data
}
