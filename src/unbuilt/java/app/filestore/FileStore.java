package app.filestore;

import kotlin.coroutines.Continuation;

/**
 * Suspending storage operations; each returns its result through the continuation or returns
 * immediately.
 */
public interface FileStore {
    Object write(String path, byte[] data, Continuation continuation);
    Object read(String path, Continuation continuation);
    Object delete(String path, Continuation continuation);
    Object list(String path, Continuation continuation);
}
