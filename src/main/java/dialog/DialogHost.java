/*
 * Contract for a host that takes an integer progress and exposes a state value.
 */
package dialog;

import com.arkivanov.decompose.value.Value;

public interface DialogHost {
    void setProgress(int p);
    Value getState();
}
