/*
 * Contract for turning a Failure, which exposes a single value, into a handled result.
 */
package app.error;

public interface ErrorHandler {

    public interface Failure {

        Object getValue();
    }

    Object handle(Failure failure);
}
