package app.coroutine;

import hg.d_2;

/**
 * A suspend-style transform that takes a continuation.
 */
public interface SuspendTransform {
    Object invoke(d_2 continuation);
}
