/*
 * When invoked, wraps the activity's cardFactory, the activity and its intent extras in a
 * GenericSavedStateViewModelFactory, giving a factory for the preauth screen's view models.
 */
package unnamed;

import android.os.Bundle;

import com.velvetec.ecomsdk.ui.savecard.PreauthCardActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreauthViewModelProvider extends Lambda implements Function0 {
    public final PreauthCardActivity activity;

    public PreauthViewModelProvider(PreauthCardActivity preauthCardActivity) {
        super(0);
        this.activity = preauthCardActivity;
    }

    @Override
    public final Object invoke() {
        SavedStateViewModelFactory savedStateViewModelFactory = this.activity.cardFactory;
        // cardFactory must be set before this runs; an unset field throws an
        // uninitialized-property exception instead of yielding a null factory.
        if (savedStateViewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardFactory");
            savedStateViewModelFactory = null;
        }
        PreauthCardActivity preauthCardActivity = this.activity;
        Bundle extras = preauthCardActivity.getIntent().getExtras();
        return new GenericSavedStateViewModelFactory(savedStateViewModelFactory, preauthCardActivity, extras);
    }
}
