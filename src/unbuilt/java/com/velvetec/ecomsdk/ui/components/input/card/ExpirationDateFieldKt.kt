/*
 * Holds one reusable AnimatedVisibility content lambda for the invalid expiration date error,
 * created once as a singleton field.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlazo.R
import com.velvetec.ecomsdk.ui.components.FieldErrorText

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$ExpirationDateFieldKt` {
    /**
     * Emits a 4 dp spacer first, then FieldErrorText with its string resolved at composition time.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.height(4.dp))
        FieldErrorText(
            stringResource(R.string.error_expiration_date_invalid)
        )
    }
}
