/*
 * Request that completes with the nested "data" bundle of a reply, or with Bundle.EMPTY when that
 * entry is missing; hasResult reports false.
 */
package app.ipc;

import android.os.Bundle;

final class DataRequest extends Request {
    DataRequest(int messageId, int what, Bundle body) {
        super(messageId, what, body);
    }

    @Override
    final void handleReply(Bundle reply) {
        Bundle result = reply.getBundle("data");
        complete(result == null ? Bundle.EMPTY : result);
    }

    @Override
    final boolean hasResult() {
        return false;
    }
}
