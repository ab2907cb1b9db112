package app.coroutine;

import hg.d_2;

/**
 * A suspend-style lookup that takes a continuation.
 */
public interface SuspendLookup {
    Object invoke(d_2 continuation);
}
