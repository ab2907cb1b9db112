/*
 * Contract exposing a state Value and selection by integer index.
 */
package ui.routes;

import com.arkivanov.decompose.value.Value;

public interface SelectionContract {
    Value getState();

    void selectIndex(int index);
}
