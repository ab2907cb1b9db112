/*
 * Wraps a subclass's refresh in a state flow that goes from Idle to Progress, then Success or
 * Failure, on each update call.
 */
package store

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A repository refreshed from a server: [update] runs [refresh] and tells its progress through
 * [observeState]. [Cancellation] thrown by [refresh] means the local data is already current.
 */
abstract class Repository {
    private val state = MutableStateFlow<ResultStore.Result>(ResultStore.Result.Idle.INSTANCE)

    fun observeState(): StateFlow<ResultStore.Result> = state.asStateFlow()

    protected abstract suspend fun refresh()

    suspend fun update() {
        state.value = ResultStore.Result.Progress.INSTANCE
        state.value = try {
            refresh()
            ResultStore.Result.Success.INSTANCE
        } catch (e: Cancellation) {
            ResultStore.Result.Success.INSTANCE
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ResultStore.Result.Failure(e.message)
        }
    }
}
