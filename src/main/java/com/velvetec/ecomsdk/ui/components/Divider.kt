/*
 * Draws a separator row made of two grey lines with the payment_or_card_payment_method label
 * between them, in 12sp grey text.
 */
package com.velvetec.ecomsdk.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlazo.R
import com.velvetec.ecomsdk.ui.theme.SuvaGrey

@Composable
fun PaymentMethodDivider(modifier: Modifier = Modifier) {
    // The caller's modifier is chained after the built-in full width and 16dp horizontal padding,
    // so it adds to them rather than replacing them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .then(modifier),
        verticalAlignment = CenterVertically
    ) {
        // Both dividers take weight 1f, so they split the width the label leaves equally and keep
        // the label centred.
        Divider(
            modifier = Modifier.weight(1f),
            color = SuvaGrey
        )

        Text(
            modifier = Modifier.padding(horizontal = 12.dp),
            text = stringResource(id = R.string.payment_or_card_payment_method),
            color = SuvaGrey,
            fontSize = 12.sp
        )

        Divider(
            modifier = Modifier.weight(1f),
            color = SuvaGrey
        )
    }
}
