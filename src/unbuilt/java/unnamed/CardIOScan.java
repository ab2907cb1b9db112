/*
 * Activity-result contract that starts the card.io scanner with a fixed set of options and turns
 * its answer into a CreditCard or null. createIntent takes a Unit input and builds the launch
 * Intent. parseResult reads the scan back only when the scanner finished with its
 * suppressed-confirmation result code. The shared INSTANCE holds no state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;
import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CardIOScan extends ActivityResultContract {
    public static final CardIOScan INSTANCE = new CardIOScan();

    @Override
    public final Intent createIntent(Context context, Object o) {
        Unit unit = (Unit) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(unit, "input");
        Intent intent = new Intent(context, CardIOActivity.class);
        // Expiry is required, and the logo, confirmation step and manual-entry option are turned
        // off.
        intent.putExtra("io.card.payment.requireExpiry", true);
        intent.putExtra("io.card.payment.hideLogo", true);
        intent.putExtra("io.card.payment.suppressConfirmation", true);
        intent.putExtra("io.card.payment.suppressManual", true);
        intent.putExtra("io.card.payment.keepApplicationTheme", true);
        // Instruction text and guide color come from resources through the given context, so they
        // follow its configuration.
        intent.putExtra("io.card.payment.scanInstructions", context.getResources().getString(R.string.velvetec_ui_scan_card));
        intent.putExtra("io.card.payment.guideColor", ContextCompat.getColor(context, R.color.cdio_scan_guide_color));
        return intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        // A missing Intent or any other result code gives null. That includes a cancel. This
        // result code matches the suppressConfirmation extra set in createIntent.
        if (intent == null || i != CardIOActivity.RESULT_CONFIRMATION_SUPPRESSED) {
            return null;
        }
        return (CreditCard) intent.getParcelableExtra("io.card.payment.scanResult");
    }
}
