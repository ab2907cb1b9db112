package com.velvetec.ecomsdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton

/**
 * Alpha used while the button is enabled.
 */
private const val FULL_ALPHA = 1f
private const val HALF_ALPHA = .5f

/**
 * A Composable Google Pay button component.
 *
 * The button is displayed unless an error occurs while it is being created.
 * The button's appearance can be customized through various parameters.
 *
 * @param onClick The callback function to be executed when the button is clicked and enabled.
 * @param allowedPaymentMethods A string representing the allowed payment methods for Google Pay.
 * This should be a valid JSON string.
 * @param modifier The modifier to be applied to the button container.
 * @param theme The theme to apply to the button (e.g., (ButtonTheme.Light, ButtonTheme.Dark). Defaults to [ButtonTheme.Dark].
 * @param type The type of button to display (e.g., (ButtonType.Buy, ButtonType.Book, ButtonType.Donate). Defaults to [ButtonType.Buy].
 * @param cornerRadius The corner radius of the button. Defaults to 12.
 * @param enabled Indicates if the button is enabled and clickable. Defaults to true.
 * @param onError A callback function to be invoked if an error occurs during the creation of the Google Pay button. Defaults to an empty lambda.
 * @param content A composable content to display if the Google Pay button could not be created.
 */
@Suppress("LongParameterList")
@Composable
fun GooglePayButton(
    onClick: () -> Unit,
    allowedPaymentMethods: String,
    modifier: Modifier = Modifier,
    theme: ButtonTheme = ButtonTheme.Dark,
    type: ButtonType = ButtonType.Buy,
    cornerRadius: Int = 12,
    enabled: Boolean = true,
    onError: (Throwable) -> Unit = {},
    content: (@Composable () -> Unit)? = null
) {
    // Remembered so an error survives recomposition; once set, it never resets within this
    // composition, so the button is not rebuilt with the same failing options.
    var hasError by remember { mutableStateOf(false) }

    if (hasError) {
        content?.invoke()
    } else {
        AndroidView(
            factory = { context ->
                // The button is returned even if applying the options fails
                PayButton(context).apply {
                    // Option building or applying can throw, for example on malformed
                    // allowedPaymentMethods JSON; the failure is reported through onError instead
                    // of crashing composition, and the view is still returned so the factory
                    // always yields a button.
                    runCatching {
                        initialize(
                            ButtonOptions.newBuilder()
                                .setButtonTheme(theme.value)
                                .setButtonType(type.value)
                                .setCornerRadius(cornerRadius)
                                .setAllowedPaymentMethods(allowedPaymentMethods)
                                .build()
                        )
                    }.onFailure { throwable ->
                        onError(throwable)
                        // Setting this state makes the next recomposition take the error branch,
                        // which drops the view and shows the fallback content; if content is null,
                        // nothing is drawn at all.
                        hasError = true
                    }
                }
            },
            modifier = modifier,
            update = { button ->
                if (!hasError) {
                    // Dimming to half alpha is the only visual cue of the disabled state, e.g. 0.5
                    // when enabled is false and 1.0 otherwise.
                    button.alpha = if (enabled) FULL_ALPHA else HALF_ALPHA
                    button.isEnabled = enabled
                    if (enabled) {
                        // The listener is reassigned on each update so the latest onClick lambda
                        // is used after recomposition.
                        button.setOnClickListener { onClick() }
                    } else {
                        // Clearing the listener as well as isEnabled guarantees onClick cannot
                        // fire while disabled, and drops the reference to a stale onClick.
                        button.setOnClickListener(null)
                    }
                }
            }
        )
    }
}
