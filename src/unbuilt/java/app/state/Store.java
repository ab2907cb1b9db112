/*
 * Declares a store accepting actions and state, with subscribers that expose state and receive
 * state changes and actions.
 */
package app.state;

public interface Store {
    void dispatch(Object action);
    void subscribe(Subscriber subscriber);
    void setState(Object state);
    void unsubscribe();

    interface Subscriber {
        void onStateChanged(Object state);
        void onAction(Object action);

        Object getState();
    }
}
