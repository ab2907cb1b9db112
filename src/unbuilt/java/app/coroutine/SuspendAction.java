package app.coroutine;

import hg.d_2;

/**
 * A suspend-style call that takes a continuation.
 */
public interface SuspendAction {
    Object invoke(d_2 continuation);
}
