/*
 * Receiver of emitted values plus a completion signal.
 */
package app.callback2;

public interface EventSink {
    void emit(Object value);
    void complete();
}
