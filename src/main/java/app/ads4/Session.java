/*
 * Exposes a session ID, plus listener callbacks for ID changes and for session closure.
 */
package app.ads4;

public interface Session {

    interface SessionIdListener {
        void onSessionIdChanged(Session session, String newSessionId);
    }

    interface SessionCloseListener {
        void onSessionClosed(Session session);
    }

    String getSessionId();

}
