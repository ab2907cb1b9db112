/*
 * No-argument function object that returns the captured activity's default ViewModel creation
 * extras, read each time it is invoked rather than at construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelExtrasProvider(ComponentActivity gwViewModel) {
        super(0);
        this.activity = gwViewModel;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
