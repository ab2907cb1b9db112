/*
 * Declares an action source with flush, release and a settable one-argument consumer function.
 */
package app.state;

import kotlin.jvm.functions.Function1;

public interface ActionSource {
    void flush();
    void release();
    void setActionConsumer(Function1 actionConsumer);
}
