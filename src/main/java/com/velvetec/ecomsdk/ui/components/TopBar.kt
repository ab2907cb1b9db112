/*
 * Draws the SDK's top bar from VelvetecSDK's app style: the title colour and font come from
 * titleTextStyle and the background from toolbarColor. Box stacks its children by alignment rather
 * than in a row: the cancel icon sits at the start, the title in the centre and the divider along
 * the bottom edge. The icon only calls onCancelClick, and the default for onCancelClick does
 * nothing.
 */
package com.velvetec.ecomsdk.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK

/**
 * Top app bar with a centred title, a cancel button at the start and an optional bottom divider.
 */
@Composable
fun TopBar(
    title: String,
    showDivider: Boolean = false,
    cancelDrawableRes: Int = R.drawable.ic_close,
    onCancelClick: () -> Unit = {},
) {
    // The style is read on every composition and not remembered, so a changed style appears on the
    // next recomposition.
    val color = Color(VelvetecSDK.getAppStyle().titleTextStyle.textColor)
    val font = FontFamily(Font(VelvetecSDK.getAppStyle().titleTextStyle.font))
    // Fills the width with a 56 dp height and the configured toolbar colour.
    Box(
        Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color(VelvetecSDK.getAppStyle().toolbarColor))
    ) {
        // CenterStart places the icon at the left edge in left-to-right layouts, vertically
        // centred in the 56 dp bar.
        IconButton(onClick = onCancelClick, modifier = Modifier.align(Alignment.CenterStart)) {
            // painterResource loads whatever drawable the caller passes, ic_close by default. A
            // null content description gives the button no spoken label.
            Icon(painterResource(cancelDrawableRes), contentDescription = null)
        }
        // Title is centred with 24 dp horizontal padding so it does not overlap the cancel icon.
        Text(
            title,
            Modifier
                .align(Alignment.Center)
                .padding(horizontal = 24.dp),
            color = color,
            fontWeight = FontWeight.Medium,
            fontFamily = font,
        )
        // The divider colour is fixed at black with alpha 0x1F and ignores the app style.
        if (showDivider) {
            HorizontalDivider(Modifier.align(Alignment.BottomCenter), color = Color(0x1F000000))
        }
    }
}
