/*
 * No-argument callback that builds a GenericSavedStateViewModelFactory. It uses the activity's
 * factory, the activity itself, and the extras of the intent that started it.
 */
package unnamed;

import android.os.Bundle;

import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;

import functions.FinishCallback;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements FinishCallback {
    public final MassPayActivity activity;

    public ViewModelFactoryLambda(MassPayActivity massPayActivity) {
        super(0);
        this.activity = massPayActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelFactory factory = this.activity.factory;
        // A factory that is still null throws an uninitialized-property exception here, so the
        // activity must set it before this callback runs.
        if(factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            factory = null;
        }
        MassPayActivity massPayActivity = this.activity;
        // getExtras may be null when the intent carries no extras, and that null is passed on as
        // is.
        Bundle extras = massPayActivity.getIntent().getExtras();

        return new GenericSavedStateViewModelFactory(factory, massPayActivity, extras);
    }
}
