/*
 * Keeps four composable lambdas as singleton fields, so each is created once and reused on every
 * read: a card number hint, a scan-card icon, an empty slot and an invalid-number error. Resources
 * are resolved only when a lambda runs inside composition.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.fenlazo.R
import com.velvetec.ecomsdk.ui.components.FieldErrorTextExtended
import com.velvetec.ecomsdk.ui.components.HintTextExtended

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$CardNumberFieldExtended1Kt` {
    internal val lambda_1: @Composable () -> Unit = {
        HintTextExtended(
            Modifier.wrapContentWidth(),
            stringResource(R.string.payment_card_number_hint)
        )
    }

    /**
     * A null contentDescription means accessibility services do not announce this icon.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_scan_card),
            contentDescription = null
        )
    }

    // Empty slot content.
    internal val lambda_3: @Composable () -> Unit = {
    }

    /**
     * Its receiver type matches AnimatedVisibility content, but the body does not use the scope.
     */
    internal val lambda_4: @Composable AnimatedVisibilityScope.() -> Unit = {
        FieldErrorTextExtended(
            stringResource(R.string.error_card_number_invalid)
        )
    }
}
