package payment.velvetec;

import kotlin.coroutines.Continuation;

/**
 * Suspending call; the result comes back through the continuation or as the return value.
 */
public interface VelvetecProcessor {
    Object process(final VelvetecParams velvetecParams, final Continuation continuation);
}
