/*
 * Hides how a single integer size is worked out from the callers that use it.
 */
package app.badge;

public interface Metrics {

    int getSize();

}
