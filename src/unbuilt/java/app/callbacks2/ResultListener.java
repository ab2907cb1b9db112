/*
 * Receives either an error message or a named request's result payload.
 */
package app.callbacks2;

import results.ResultPayload;

public interface ResultListener {

    void onError(final String message);

    void onResult(final String requestName, final ResultPayload payload);

}
