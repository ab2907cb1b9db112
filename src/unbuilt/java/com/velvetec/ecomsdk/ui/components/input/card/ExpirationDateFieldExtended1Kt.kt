/*
 * Holds one reusable AnimatedVisibility content lambda that shows the invalid expiration date
 * message through FieldErrorTextExtended, with no spacer before it.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlazo.R
import com.velvetec.ecomsdk.ui.components.FieldErrorTextExtended

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$ExpirationDateFieldExtended1Kt` {
    /**
     * The string is resolved each time the lambda runs in composition.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        FieldErrorTextExtended(
            stringResource(R.string.error_expiration_date_invalid)
        )
    }
}
