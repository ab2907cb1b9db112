/*
 * Handler subclass whose constructors pass the given looper and optional callback to Handler, and
 * also store the process's main looper in a field.
 */
package ipc.base;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {

    private final Looper mainLooper;

    public MainThreadHandler(Looper looper) {
        super(looper);

        mainLooper = Looper.getMainLooper();
    }

    public MainThreadHandler(Looper looper, Callback callback) {
        super(looper, callback);

        mainLooper = Looper.getMainLooper();
    }
}
