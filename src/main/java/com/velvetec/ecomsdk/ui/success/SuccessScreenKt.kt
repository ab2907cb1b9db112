/*
 * Shows the screen reached after a successful card payment, where the user can save the receipt
 * PDF or have it emailed. SuccessScreen prepares the window, handles back presses, scrolls the
 * content when the keyboard appears, reports entry to analytics and wraps SuccessScreenContent in
 * a scaffold, passing it the shared scroll state. The content starts the receipt download through
 * the system DownloadManager, first asking for storage permission on older Android versions. It
 * also sends the receipt to the entered address through the view model and shows a toast when the
 * view model's emailSent LiveData reports the result. loadReceipt names the file after the payee
 * and today's date and queues it into the public Documents folder.
 */
package com.velvetec.ecomsdk.ui.success

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.DownloadManager
import android.content.Context
import android.content.Context.DOWNLOAD_SERVICE
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.WindowManager
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.Bill
import com.velvetec.ecomsdk.data.ButtonName
import com.velvetec.ecomsdk.data.ScreenName
import com.velvetec.ecomsdk.ui.components.DescriptionText
import com.velvetec.ecomsdk.ui.components.TextButton
import com.velvetec.ecomsdk.ui.components.TopBar
import com.velvetec.ecomsdk.ui.components.input.EmailInputField
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel
import com.velvetec.ecomsdk.util.ViewState
import com.velvetec.ecomsdk.util.isValidEmail
import com.velvetec.ecomsdk.util.shortToast
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Composable
fun SuccessScreen(viewModel: CardPaymentViewModel, analyticsViewModel: AnalyticsViewModel) {
    val context = LocalContext.current as ComponentActivity
    //Turn on screenshots
    (LocalContext.current as ComponentActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Read in pixels from the IME insets, so this value changes and triggers recomposition
    // whenever the keyboard opens, closes or resizes.
    val keyboardHeight = WindowInsets.ime.getBottom(LocalDensity.current)

    // Keyed on the height, so the effect runs again on each change and scrolls down by the new
    // height, for example 800 px when an 800 px keyboard opens; when it closes the height is 0 and
    // nothing moves.
    LaunchedEffect(keyboardHeight) {
        coroutineScope.launch {
            scrollState.scrollBy(keyboardHeight.toFloat())
        }
    }

    // Runs on every recomposition, so screenshots stay allowed for as long as this screen is
    // shown.
    context.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

    // The Unit key makes this run once each time the screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        analyticsViewModel.onScreenEntered(ScreenName.Success)
    }

    // Back closes the whole hosting activity rather than returning to earlier payment steps, as
    // the top bar's cancel action does.
    BackHandler {
        context.finish()
    }
    Scaffold(
        modifier = Modifier
            .systemBarsPadding()
            .imePadding(),
        topBar = {
            TopBar(stringResource(R.string.payment_success_title), false, onCancelClick = {
                context.finish()
            })
        }
    ) { paddingValues ->
        SuccessScreenContent(
            modifier = Modifier.padding(paddingValues),
            scrollState,
            viewModel,
            analyticsViewModel
        )
    }
}

@Composable
fun SuccessScreenContent(
    modifier: Modifier,
    scrollState: ScrollState,
    viewModel: CardPaymentViewModel,
    analyticsViewModel: AnalyticsViewModel
) {
    val context = LocalContext.current
    // Kept across recompositions and prefilled from the payment parameters, or empty when none was
    // given.
    val email = remember {
        mutableStateOf(viewModel.paymentParams.emailAddress ?: "")
    }
    val state = viewModel.viewState.collectAsState()
    // Continues the save flow after the permission dialog, doing the same as the direct path in
    // the click handler; on denial nothing happens.
    val storagePermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                context.shortToast(R.string.loading)
                val manager = context.getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                loadReceipt(viewModel.billSuccess, manager)
            }
        }
    val activity = LocalContext.current as ComponentActivity
    // Remembered per context so each recomposition passes the same observer instance to observe
    // below.
    val emailSentObserver = remember(context) {
        Observer<Boolean> { value ->
            val message = if (value) R.string.payment_receipt_was_send else R.string.payment_receipt_was_send_error
            context.shortToast(message)
        }
    }
    // Called on every recomposition, but LiveData ignores a repeated registration of the same
    // observer with the same owner, and it drops the observer when the activity is destroyed.
    viewModel.emailSent.observe(activity, emailSentObserver)
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier
                .padding(vertical = 48.dp),
            painter = painterResource(id = VelvetecSDK.getAppStyle().iconSuccess),
            contentDescription = null
        )
        DescriptionText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.payment_success_description)
        )
        EmailInputField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            focusRequester = FocusRequester(),
            initialValue = email.value,
            onValueChange = { email.value = it }
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier
                .padding(top = 24.dp)
                .clickable {
                    analyticsViewModel.onButtonClicked(ButtonName.SuccessSave)
                    // From Android 10 the check always passes, so the download starts at once;
                    // older versions ask for the permission and continue in the launcher callback.
                    if (checkWritePermission(context)) {
                        context.shortToast(R.string.loading)
                        val manager = context.getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                        loadReceipt(viewModel.billSuccess, manager)
                    } else {
                        storagePermissionLauncher.launch(writePermission)
                    }
                },
            text = stringResource(R.string.payment_success_download_btn),
            color = Color(VelvetecSDK.getAppStyle().paymentSuccessDownload.textColor),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().paymentSuccessDownload.font))
        )
        // The button gets whether the typed email is valid and whether the view state is
        // Option1Loading, so it reflects both the input and a send in progress.
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            stringResource(R.string.payment_success_send_btn),
            email.value.isValidEmail(),
            state.value == ViewState.Option1Loading,
            onClick = {
                analyticsViewModel.onButtonClicked(ButtonName.SuccessSend)
                viewModel.sendReceiptByEmail(viewModel.billSuccess.billId, email.value)
            }
        )
    }
}

private const val writePermission = WRITE_EXTERNAL_STORAGE

/**
 * Returns true on API 29 and above without asking the system; below that only an actual grant of
 * WRITE_EXTERNAL_STORAGE counts.
 */
private fun checkWritePermission(context: Context): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(
                context,
                writePermission
            ) == PackageManager.PERMISSION_GRANTED
}

private fun loadReceipt(bill: Bill, manager: DownloadManager) {
    // Each run of whitespace becomes one underscore, so "Corner  Cafe\tTwo" becomes
    // "Corner_Cafe_Two".
    val payeeFormatted = bill.payeeName.replace("\\s+".toRegex(), "_")
    // If formatting throws, getOrNull yields null and the title then contains the text "null" in
    // place of the date.
    val dateFormatSafe = runCatching {
        SimpleDateFormat("dd_MM_yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
    }.getOrNull()
    // Gives names of the form Corner_Cafe_Two_dd_MM_yyyy.pdf, used both as the notification title
    // and the file name.
    val title = "${payeeFormatted}_${dateFormatSafe}.pdf"
    // The file goes into a "receipt" folder inside the shared Documents directory.
    val dirDestination = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
        "receipt"
    )
    val outputFile = File(dirDestination, title)
    DownloadManager.Request(bill.receiptUrl.toUri()).apply {
        setTitle(title)
        setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"))
        // Keeps the notification visible after the download finishes so the user can open the file
        // from it.
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        setDestinationUri(outputFile.toUri())
        // Queued inside apply after every setter, so the request is fully configured first; the
        // returned download id is not kept.
        manager.enqueue(this)
    }
}
