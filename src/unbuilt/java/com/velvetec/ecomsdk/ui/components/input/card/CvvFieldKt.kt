/*
 * Keeps two composable lambdas as singleton fields: a help icon with no accessibility description
 * and the invalid CVV error. They have the same shape as the card number pair and differ only in
 * their resources.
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
internal object `ComposableSingletons$CvvFieldKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_help),
            contentDescription = null
        )
    }

    /**
     * Typed as AnimatedVisibility content, though the scope receiver goes unused; a 4 dp spacer
     * comes before FieldErrorText.
     */
    internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.height(4.dp))
        FieldErrorText(
            stringResource(R.string.error_cvv_invalid)
        )
    }
}
