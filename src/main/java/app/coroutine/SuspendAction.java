/*
 * One-method callback that takes a Kotlin Continuation and returns a plain Object.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object invoke(Continuation continuation);
}
