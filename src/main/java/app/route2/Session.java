/*
 * Exposes an observable Decompose Value through getState and a close call.
 */
package app.route2;

import com.arkivanov.decompose.value.Value;

public interface Session {
    Value getState();

    void close();
}
