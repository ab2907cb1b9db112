/*
 * Process-wide client that numbers requests, adds them to a RequestQueue and returns the value
 * from each request's completer. getInstance lazily builds the one shared client on the
 * application context, with a single-thread scheduled executor. send and sendData differ only in
 * the Request subclass they create. The id counter and enqueue are both synchronized on the
 * client, so ids stay unique and a queue swap cannot interleave with another add.
 */
package app.ipc;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    private static MessengerIpcClient instance;
    /**
     * Not final, because enqueue swaps in a new queue when this one rejects a request.
     */
    private RequestQueue queue = new RequestQueue(this, null);
    private int nextId = 1;
    private final ScheduledExecutorService executor;
    private final Context context;

    MessengerIpcClient(Context context, ScheduledExecutorService executor) {
        this.executor = executor;
        this.context = context.getApplicationContext();
    }

    static Context getContext(MessengerIpcClient client) {
        return client.context;
    }

    /**
     * The class-level lock lets only one instance be built; later calls ignore their context
     * argument.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            Jc.e_2.a();
            instance = new MessengerIpcClient(context,
                    Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1,
                    new zc.a_2("MessengerIpcClient"))));
        }
        return instance;
    }

    static ScheduledExecutorService getExecutor(MessengerIpcClient client) {
        return client.executor;
    }

    private final synchronized int nextMessageId() {
        return nextId++;
    }

    private final synchronized ad.l_2 enqueue(Request request) {
        // Level 3 is Log.DEBUG, so the request text is built only when debug logging is on for
        // this tag.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
        }
        // A queue that refuses the request is replaced by a fresh one
        if (!queue.add(request)) {
            (queue = new RequestQueue(this, null)).add(request);
        }
        return request.completer.a();
    }

    public final ad.l_2 send(int what, Bundle body) {
        // The id is drawn before enqueue takes its lock, so under concurrent sends a higher id can
        // be queued ahead of a lower one.
        return enqueue(new SendRequest(nextMessageId(), what, body));
    }

    public final ad.l_2 sendData(int what, Bundle body) {
        return enqueue(new DataRequest(nextMessageId(), what, body));
    }
}
