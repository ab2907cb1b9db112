/*
 * Wraps ErrorLogger.printError as a one-argument Kotlin function object, so it can be stored and
 * called as a Function1.
 */
package app.logging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class PrintErrorAction extends FunctionReferenceImpl implements Function1 {
    public static final PrintErrorAction INSTANCE = new PrintErrorAction();

    PrintErrorAction() {
        // Arity 1, owner class, name and JVM signature describe the referenced static method to
        // the function-reference machinery.
        super(1, ErrorLogger.class, "printError", "printError(Ljava/lang/Exception;)V", 1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A non-Exception argument fails this cast with ClassCastException, and printError2
        // rejects null.
        printError2((Exception) obj);
        return Unit.INSTANCE;
    }

    public final void printError2(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "p0");
        ErrorLogger.printError(exc);
    }
}
