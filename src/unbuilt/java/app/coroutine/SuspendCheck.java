package app.coroutine;

import hg.d_2;

/**
 * A suspend-style check that takes a continuation.
 */
public interface SuspendCheck {
    Object invoke(d_2 continuation);
}
