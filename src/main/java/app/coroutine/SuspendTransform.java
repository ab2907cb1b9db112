/*
 * Transform callback whose one method takes a Kotlin Continuation and returns Object.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

public interface SuspendTransform {
    Object invoke(Continuation continuation);
}
