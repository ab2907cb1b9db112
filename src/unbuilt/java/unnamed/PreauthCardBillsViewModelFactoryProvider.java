/*
 * Supplies a view model factory for the preauth card bills activity. It wraps the activity's
 * cardFactory in a GenericSavedStateViewModelFactory, together with the activity and its intent
 * extras.
 */
package unnamed;

import android.os.Bundle;

import com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreauthCardBillsViewModelFactoryProvider extends Lambda implements Function0 {

    public final PreauthCardBillsActivity activity;

    public PreauthCardBillsViewModelFactoryProvider(PreauthCardBillsActivity preauthCardBillsActivity) {
        super(0);
        this.activity = preauthCardBillsActivity;
    }

    @Override
    public final Object invoke() {
        CardViewModelFactory cardFactory = this.activity.cardFactory;
        // cardFactory must be set before this runs. If it is null,
        // throwUninitializedPropertyAccessException throws, so the null assignment after it is
        // never reached.
        if (cardFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardFactory");
            cardFactory = null;
        }
        PreauthCardBillsActivity preauthCardBillsActivity = this.activity;
        // Extras are read on every invoke and are null when the intent carries none.
        Bundle extras = preauthCardBillsActivity.getIntent().getExtras();
        return new GenericSavedStateViewModelFactory(cardFactory, preauthCardBillsActivity, extras);
    }
}
