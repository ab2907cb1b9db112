/*
 * Declares a single accessor that returns a Decompose Value.
 */
package app.component2;

import com.arkivanov.decompose.value.Value;

public interface ComponentProvider {

    Value getComponentContext();
}
