/*
 * Checked exception built from a message and a cause; only code in this package can construct it.
 */
package app.ipc;

public final class IpcException extends Exception {
    IpcException(int code, String message, Throwable cause) {
        super(message, cause);
    }
}
