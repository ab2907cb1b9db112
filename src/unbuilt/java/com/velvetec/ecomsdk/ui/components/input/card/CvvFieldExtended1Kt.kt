/*
 * Keeps three composable lambdas as singleton fields, each created once: the CVV hint, a help icon
 * and an invalid CVV error. Unlike the extended card number and expiration date errors, this error
 * content also emits a 4 dp spacer.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlazo.R
import com.velvetec.ecomsdk.ui.components.FieldErrorTextExtended
import com.velvetec.ecomsdk.ui.components.HintTextExtended

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$CvvFieldExtended1Kt` {
    internal val lambda_1: @Composable () -> Unit = {
        HintTextExtended(
            Modifier.wrapContentWidth(),
            stringResource(R.string.payment_cvv_hint)
        )
    }

    /**
     * With contentDescription set to null, accessibility services skip the help icon.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_help),
            contentDescription = null
        )
    }

    internal val lambda_3: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.height(4.dp))
        FieldErrorTextExtended(
            stringResource(R.string.error_cvv_invalid)
        )
    }
}
