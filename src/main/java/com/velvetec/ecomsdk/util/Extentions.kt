/*
 * Extension helpers for string and date formatting, Compose text lookup keyed on the SDK app-style
 * type, popping navigation, handing payment results back to the caller, and switching locale. The
 * two result helpers pack either success data or error data into an Intent, set RESULT_OK or
 * RESULT_CANCELED, and finish the activity unless keepOpen is set. The text and locale helpers
 * read global settings from VelvetecSDK each time they are called.
 */
package com.velvetec.ecomsdk.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.LocaleList
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.mass_payment_result.MassPayPaymentResult
import com.velvetec.ecomsdk.data.payment_result.PaymentResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The index must be in 0..length or insert throws; for example "1234".addCharAtIndex('/', 2) gives
 * "12/34".
 */
internal fun String.addCharAtIndex(char: Char, index: Int): String {
    val builder = StringBuilder(this)
    builder.insert(index, char)
    return builder.toString()
}

/**
 * Locale.US forces a dot as the decimal separator, so 12.5 becomes "12.50" on every device.
 */
internal fun formatAmount(sum: Double): String = String.format(Locale.US, "%.2f", sum)

/**
 * The time part uses hyphens rather than colons, and digits follow the device default locale.
 */
internal fun Date.formatBillTime(): String = SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault()).format(this)

@Composable
internal fun String.getCurrencyString(): String = when (this) {
    "UAH" -> stringResource(R.string.currency_uah)
    else -> this
}

@Composable
internal fun String.getOrderDescriptionTextAndSubtitle(): Pair<String, String> {
    // Only style type 1 wraps the text in the phone_code format string; every other type leaves it
    // unchanged.
    val orderDescription = if (VelvetecSDK.getAppStyle().type == 1) stringResource(
        id = R.string.phone_code,
        this
    ) else this
    // Any style type other than 0, 1 or 2 gives an empty subtitle.
    val orderDescriptionSubtitle = when (VelvetecSDK.getAppStyle().type) {
        2 -> stringResource(R.string.payment_account_number)
        0 -> stringResource(R.string.payment_description_hint)
        1 -> stringResource(R.string.payment_description_phone_hint)
        else -> ""
    }
    return orderDescription to orderDescriptionSubtitle
}

internal fun NavOptionsBuilder.popUpToTop(
    navController: NavController
) {
    // Pops the current destination as well (inclusive), so the next navigate replaces it; nothing
    // happens when there is no current entry or route.
    navController.currentBackStackEntry?.destination?.route?.apply { popUpTo(this) { inclusive = true } }
}

internal fun Activity.returnMassPayPaymentResult(result: MassPayPaymentResult, keepOpen: Boolean) {
    val returnIntent = Intent()
    when {
        result.isSuccess -> {
            returnIntent.putParcelableArrayListExtra("BILL", result.bills)
            returnIntent.putExtra("PAID_WITH_GOOGLE_PAY", result.paidWithGooglePay)
            setResult(Activity.RESULT_OK, returnIntent)
        }
        else -> {
            returnIntent.putExtra("ERROR_CODE", result.code)
            returnIntent.putExtra("ERROR_MESSAGE", result.message)
            setResult(Activity.RESULT_CANCELED, returnIntent)
        }
    }
    // With keepOpen the result is set but the activity stays open, so a later setResult can
    // replace it.
    if (!keepOpen) finish()
}

internal fun Activity.returnPaymentResult(result: PaymentResult, keepOpen: Boolean) {
    val returnIntent = Intent()
    when {
        result.isSuccess -> {
            returnIntent.putExtra("BILL", result.bill)
            returnIntent.putExtra("PAID_WITH_GOOGLE_PAY", result.paidWithGooglePay)
            setResult(Activity.RESULT_OK, returnIntent)
        }
        else -> {
            returnIntent.putExtra("ERROR_CODE", result.code)
            returnIntent.putExtra("ERROR_MESSAGE", result.message)
            setResult(Activity.RESULT_CANCELED, returnIntent)
        }
    }
    if (!keepOpen) finish()
}

internal fun Context.setLocale(): Context {
    val configuration = resources.configuration
    val sysLocale = Locale(VelvetecSDK.getLanguage())
    configuration.setLocales(LocaleList(sysLocale))
    return createConfigurationContext(configuration)
}

/**
 * Prefers 8 digits, then 6: "4111111111111111" gives "41111111", "4111111" gives "411111", and
 * shorter input is returned unchanged.
 */
internal fun String.toCardBin(): String {
    if (length >= 8) return substring(0, 8)
    if (length >= 6) return substring(0, 6)
    return this
}

/**
 * Expects MMYY in the first four chars: "0927" becomes "09/27". Input shorter than four chars
 * throws.
 */
internal fun String.toExpireDate(): String {
    val mm = substring(0, 2)
    val yy = substring(2, 4)
    return "$mm/$yy"
}

fun Boolean.toYesOrNo(): String = if (this) "Y" else Constant.Api.Option.NO
