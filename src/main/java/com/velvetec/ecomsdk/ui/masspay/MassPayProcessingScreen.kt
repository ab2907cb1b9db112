/*
 * Shows the screen for a mass payment that is being processed: a scaffold with a payment title bar
 * and a body that centers a processing title above a grey spinner on a light grey track ring.
 * MassPayProcessingScreen owns the scroll state and passes it to both the top bar and the content
 * column. The top bar shows its divider once the column is scrolled away from zero. The back
 * gesture is consumed by an empty handler, so it has no effect here.
 */
package com.velvetec.ecomsdk.ui.masspay

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlazo.R
import com.velvetec.ecomsdk.ui.components.TitleText
import com.velvetec.ecomsdk.ui.components.TopBar

@Composable
internal fun MassPayProcessingScreen() {
    // Created here so the top bar and the content read one scroll position, which lets the divider
    // track the column's scrolling.
    val scrollState = rememberScrollState()
    // Back navigation is blocked while the payment is being processed
    BackHandler(enabled = true) {}
    // Insets for the status and navigation bars are applied on the scaffold, so the top bar and
    // content stay clear of the system bars.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = { TopBar(title = stringResource(id = R.string.payment_title), showDivider = scrollState.value != 0) },
        content = { paddingValues ->
            MassPayProcessingScreenContent(
                modifier = Modifier
                    .padding(paddingValues),
                scrollState = scrollState
            )
        }
    )
}

@Composable
internal fun MassPayProcessingScreenContent(modifier: Modifier, scrollState: ScrollState) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.processing)
        )
        // Vertical padding of 24 dp on an empty spacer gives it 48 dp of height, matched by the
        // spacer below the spinner.
        Spacer(modifier = Modifier.padding(vertical = 24.dp))
        // Used by both the spinner and its track, so the two rings have the same thickness.
        val strokeWidth = 5.dp
        // The track radius is half the smaller side minus half the stroke, so the ring stays
        // inside the bounds; for example, a 100 px box with a 10 px stroke gives 50 − 5 = 45 px.
        CircularProgressIndicator(
            modifier = Modifier.drawBehind {
                // Track ring drawn underneath the spinning indicator
                drawCircle(
                    color = Color.LightGray,
                    radius = size.minDimension / 2 - strokeWidth.toPx() / 2,
                    style = Stroke(width = strokeWidth.toPx())
                )
            },
            color = Color.Gray,
            strokeWidth = strokeWidth
        )
        Spacer(modifier = Modifier.padding(vertical = 24.dp))
    }
}
