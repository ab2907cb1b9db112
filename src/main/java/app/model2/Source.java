/*
 * Something with a title and a Decompose Value of state that callers can observe.
 */
package app.model2;

import com.arkivanov.decompose.value.Value;

public interface Source {
    Value getState();

    String getTitle();
}
