/*
 * Keeps two composable lambdas as singleton fields that are reused on every read: a scan-card icon
 * with no accessibility description, and an invalid card number error meant as AnimatedVisibility
 * content.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlazo.R
import com.velvetec.ecomsdk.ui.components.FieldErrorText

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$CardNumberFieldKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_scan_card),
            contentDescription = null
        )
    }

    /**
     * Emits a 4 dp spacer ahead of FieldErrorText, whose message comes from the current
     * configuration's string resources.
     */
    internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.height(4.dp))
        FieldErrorText(
            stringResource(R.string.error_card_number_invalid)
        )
    }
}
