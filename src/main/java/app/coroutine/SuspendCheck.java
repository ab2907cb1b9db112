/*
 * Single-method check that receives a Kotlin Continuation and returns an untyped Object.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

public interface SuspendCheck {
    Object invoke(Continuation continuation);
}
