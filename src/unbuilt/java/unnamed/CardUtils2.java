/*
 * Helpers for the payment screens. They build a context in the SDK language, format amounts and
 * expiry strings, produce currency and order-description strings inside Compose, turn a boolean
 * into Y or N, and return a payment result to the calling activity. The Compose helpers open and
 * close replaceable groups in matching pairs on every path. The SDK language and app style are
 * read from static getters on each call, so results follow whatever those return at that moment.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.velvetec.ecomsdk.VelvetecSDK;
import com.velvetec.ecomsdk.data.payment_result.PaymentResult;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import locale.LocaleListHelper;

public abstract class CardUtils2 {
    /**
     * Returns a context whose configuration carries the SDK language as its only locale. The
     * Locale is built from the language string alone, with no country.
     */
    public static final Context applyLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = new Locale(VelvetecSDK.getLanguage());
        // API 24 and above take a LocaleList, built here with a single entry. Older versions use
        // setLocale with the same locale.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleListSupport.prepare();
            configuration.setLocales(LocaleListHelper.create(new Locale[]{locale}));
        } else {
            configuration.setLocale(locale);
        }
        return context.createConfigurationContext(configuration);
    }

    public static final String formatAmount(double d) {
        // Always gives two decimals under Locale.US, so the separator is a dot whatever the device
        // locale. For example, 12.5 gives "12.50" and 3.456 gives "3.46".
        String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, this, *args)");
        return format;
    }

    /**
     * Needs at least four characters and inserts a slash after the second: "0927" gives "09/27".
     * Characters after the fourth are dropped, and a shorter string throws
     * StringIndexOutOfBoundsException.
     */
    public static final String formatCardExpiry(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        String substring = str.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        String substring2 = str.substring(2, 4);
        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring + "/" + substring2;
    }

    /**
     * Only the exact value "UAH" is replaced by a localized string resource. Any other value,
     * including lowercase "uah", is returned unchanged.
     */
    public static final String getCurrencyString(String str, Composer composer) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // The group opened here is closed just before the return, so the composer's groups stay
        // balanced.
        composer.startReplaceableGroup(-2083900068);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2083900068, 0, -1, "com.velvetec.ecomsdk.util.getCurrencyString (Extentions.kt:33)");
        }
        if (Intrinsics.areEqual(str, "UAH")) {
            str = StringResources_androidKt.stringResource(2131951757, composer, 0);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return str;
    }

    public static final String yesNo(boolean z) {
        return z ? "Y" : "N";
    }

    /**
     * On success, sets result code -1 (RESULT_OK) with the BILL and PAID_WITH_GOOGLE_PAY extras.
     * On failure, sets 0 (RESULT_CANCELED) with ERROR_CODE and ERROR_MESSAGE.
     */
    public static final void setResultAndFinish(ComponentActivity componentActivity, PaymentResult paymentResult, boolean z) {
        Intrinsics.checkNotNullParameter(componentActivity, "<this>");
        Intrinsics.checkNotNullParameter(paymentResult, "result");
        Intent intent = new Intent();
        int i = -1;
        if (paymentResult.isSuccess()) {
            intent.putExtra("BILL", paymentResult.getBill());
            intent.putExtra("PAID_WITH_GOOGLE_PAY", paymentResult.getPaidWithGooglePay());
        } else {
            intent.putExtra("ERROR_CODE", paymentResult.getCode());
            intent.putExtra("ERROR_MESSAGE", paymentResult.getMessage());
            i = 0;
        }
        componentActivity.setResult(i, intent);
        // When z is true the result is still set, but the activity is not finished here.
        if (!z) {
            componentActivity.finish();
        }
    }

    /**
     * Returns a pair of text and subtitle. For style type 1 the text is passed as the argument of
     * a formatted string resource. The subtitle comes from one of three resources for types 0, 1
     * and 2, and any other type gives "". For example, type 2 keeps the text unchanged and pairs
     * it with the third resource.
     */
    public static final Pair getOrderDescriptionTextAndSubtitle(String str, Composer composer) {
        String str2;
        Intrinsics.checkNotNullParameter(str, "<this>");
        composer.startReplaceableGroup(-270278801);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-270278801, 0, -1, "com.velvetec.ecomsdk.util.getOrderDescriptionTextAndSubtitle (Extentions.kt:37)");
        }
        // This inner group wraps the conditional stringResource call, so the composition's slots
        // line up whether or not type 1 applies.
        composer.startReplaceableGroup(1497889750);
        if (VelvetecSDK.getAppStyle().getType() == 1) {
            str = StringResources_androidKt.stringResource(2131952042, new Object[]{str}, composer, 64);
        }
        composer.endReplaceableGroup();
        // The style type is read a second time here. Text and subtitle match only if both reads
        // return the same type.
        int type = VelvetecSDK.getAppStyle().getType();
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    // Even the empty-subtitle branch opens and closes its own group, so each
                    // branch occupies a distinct group.
                    composer.startReplaceableGroup(-810042816);
                    composer.endReplaceableGroup();
                    str2 = "";
                } else {
                    composer.startReplaceableGroup(1497890171);
                    str2 = StringResources_androidKt.stringResource(2131952011, composer, 0);
                    composer.endReplaceableGroup();
                }
            } else {
                composer.startReplaceableGroup(1497890077);
                str2 = StringResources_androidKt.stringResource(2131952017, composer, 0);
                composer.endReplaceableGroup();
            }
        } else {
            composer.startReplaceableGroup(1497889991);
            str2 = StringResources_androidKt.stringResource(2131952016, composer, 0);
            composer.endReplaceableGroup();
        }
        Pair to = TuplesKt.to(str, str2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return to;
    }
}
