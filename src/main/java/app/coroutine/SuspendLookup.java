/*
 * Lookup callback with one method taking a Kotlin Continuation and returning Object.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

public interface SuspendLookup {
    Object invoke(Continuation continuation);
}
