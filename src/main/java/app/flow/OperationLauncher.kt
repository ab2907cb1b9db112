package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a single [operation] at a time,
 * executing it in a background thread (using [Dispatchers.Default]) within the provided [scope].
 *
 * This class holds a single operation and ensures that only one instance is running
 * at any given time. If a new invocation occurs while an operation is active,
 * the previous operation is cancelled and awaited before a new one is started.
 *
 * @property scope The [CoroutineScope] in which the operation is launched.
 * @property operation The operation to execute.
 */
class OperationLauncher(
    private val scope: CoroutineScope,
    private val operation: suspend () -> Any?
) {
    /**
     * Holds the job from the latest invoke, so the next call can cancel it; nothing here clears it
     * once the job finishes.
     */
    private var job: Job? = null

    /**
     * Invokes the underlying [operation], cancelling any previously running operation first.
     *
     * This function suspends until the active operation has been cancelled, then starts a new instance
     * of the operation in a background coroutine and suspends until it completes.
     *
     * @return The result of the operation, or null if it did not complete.
     */
    suspend fun invoke(): Any? {
        // Stays null when the launched job is cancelled before operation returns, so a superseded
        // call returns null.
        var result: Any? = null
        // Cancel any currently running operation and wait for it to finish.
        // Callers run on the main thread and on Dispatchers.Default, so the job is taken over
        // under a lock.
        synchronized(this) {
            val previous = job?.apply { cancel() }
            // Launch the operation asynchronously and keep a reference to the running job.
            job = scope.launch(Dispatchers.Default) {
                // The new job waits for the cancelled one even when it is cancelled itself, so two
                // operations never run at once.
                withContext(NonCancellable) { previous?.join() }
                ensureActive()
                // Written on Dispatchers.Default and read after join, which orders the write before
                // the read below.
                result = operation()
            }
        }
        // Waiting on the job rather than on the calling coroutine means a caller cancelled here
        // leaves the launched job running in scope.
        job?.join()
        return result
    }
}
