/*
 * Shows the mass-payment error state as a scaffold with a top bar, an error icon, the view model's
 * error message and a close button. MassPayErrorScreen supplies the back handling and a shared
 * scroll state, and MassPayErrorScreenContent draws the body inside the scaffold's padding. One
 * scroll state drives both the column's scrolling and the top bar's divider, so the divider
 * appears only once the content has moved off its top. Both functions cast the local context to
 * MassPayActivity, so they can only be composed inside that activity.
 */
package com.velvetec.ecomsdk.ui.masspay

import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.ui.components.DescriptionText
import com.velvetec.ecomsdk.ui.components.TextButton
import com.velvetec.ecomsdk.ui.components.TopBar

@Composable
internal fun MassPayErrorScreen(viewModel: MassPayViewModel) {
    // The cast throws a ClassCastException if this screen is hosted by any other activity; the
    // activity is needed for its window and for finish.
    val activity = LocalContext.current as MassPayActivity
    // The scroll state is created here so the top bar and the content read the same scroll
    // position; a value of 0 means the column is at its top, which hides the divider.
    val scrollState = rememberScrollState()
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
    // System back reports the failure to the view model, while the top bar's cancel and the close
    // button only finish the activity.
    BackHandler { viewModel.onTransactionFailed() }

    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            TopBar(
                stringResource(id = R.string.error_title),
                showDivider = scrollState.value != 0,
                onCancelClick = activity::finish
            )
        },
    ) {
        // The scaffold's inner padding keeps the content clear of the top bar.
        MassPayErrorScreenContent(Modifier.padding(it), scrollState, viewModel)
    }
}

@Composable
internal fun MassPayErrorScreenContent(
    modifier: Modifier,
    scrollState: ScrollState,
    viewModel: MassPayViewModel
) {
    val focusManager = LocalFocusManager.current
    val uiState by viewModel.viewState.collectAsState()
    val activity = LocalContext.current as MassPayActivity
    val currentActivity = LocalContext.current as ComponentActivity
    currentActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon drawable comes from the SDK's app style, so the configured style decides what
        // appears; no content description is given.
        Image(
            painter = painterResource(id = VelvetecSDK.getAppStyle().iconError),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 48.dp)
        )
        // The spacer has zero size, so its 24dp of top and bottom padding adds a 48dp gap below
        // the icon, which also has its own 48dp of vertical padding.
        Spacer(Modifier.padding(vertical = 24.dp))
        // When the error has no message, nothing is drawn here and only the icon and the button
        // remain.
        viewModel.error.message?.let { DescriptionText(text = it) }

        Spacer(Modifier.weight(1f))

        TextButton(
            text = stringResource(id = R.string.btn_close),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            enabled = true
        ) {
            // Closing ends the activity without calling onTransactionFailed, unlike the back
            // handler.
            activity.finish()
        }
    }
}
