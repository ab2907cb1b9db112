/*
 * Displays a masked card number under a hint label. A brand icon is drawn to the right of the
 * number when the brand derived from the mask has one.
 */
package com.velvetec.ecomsdk.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlazo.R
import com.velvetec.ecomsdk.util.CardUtils

@Composable
internal fun CardMaskInfo(
    modifier: Modifier = Modifier,
    cardMask: String
) {
    // The brand is worked out from the mask string alone, and a null icon id means no image is
    // drawn.
    val cardBrandIcon: Int? = CardUtils.getCardBrandIconId(CardUtils.getCardBrand(cardMask))
    Column(
        modifier = modifier.padding(bottom = 16.dp)
    ) {
        HintText(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, top = 16.dp),
            text = stringResource(id = R.string.payment_card_number_hint)
        )
        // The 20dp start and end padding matches the hint above, so the number lines up under its
        // label.
        Row(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 8.dp,
                    end = 20.dp
                )
        ) {
            // Weight 1f gives the number all the row width left after the icon, which pushes the
            // icon to the row end.
            TextBody(
                modifier = Modifier.weight(1f),
                text = cardMask,
                fontSize = 16.sp
            )
            cardBrandIcon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null
                )
            }
        }
    }
}
