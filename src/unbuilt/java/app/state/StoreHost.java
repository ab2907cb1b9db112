/*
 * Declares a host that takes intents, exposes state, and binds or attaches observers, returning
 * subscriptions.
 */
package app.state;

import observe.Observer;
import observe.Subscription;

public interface StoreHost {
    void dispatch(Object intent);
    Subscription bind(Observer view);
    void detach();
    Subscription attach(Observer view);
    void unsubscribe();

    Object getState();
}
