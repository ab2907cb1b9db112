/*
 * Single-method contract taking a coroutine Continuation and returning an untyped Object result.
 */
package app.core.function;

import kotlin.coroutines.Continuation;

public interface ProviderFunction {
   Object invoke(Continuation continuation);
}
