/*
 * Exposes the process-wide error handler, which starts as the function object that calls
 * ErrorLogger.printError.
 */
package app.logging;

import kotlin.jvm.functions.Function1;

public abstract class ErrorHandlers {
    private static Function1 errorHandler = PrintErrorAction.INSTANCE;

    public static final Function1 getErrorHandler() {
        return errorHandler;
    }
}
