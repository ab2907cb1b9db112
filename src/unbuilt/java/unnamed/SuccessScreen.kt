/*
 * Shows the payment-successful screen for a paid bill and lets the user fetch its receipt PDF or
 * finish with an email address. The outer composable lifts the secure-window flag that the CVV
 * screen sets, reports the screen once to analytics and makes back close the activity. The content
 * prefills an editable email and observes payment events. Receipt taps are routed through a
 * permission launcher whose grant callback calls downloadReceipt, which queues the PDF at the
 * bill's receiptUrl in the system DownloadManager.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.R
import com.velvetec.ecomsdk.data.Bill
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Composable
fun SuccessScreen(bill: Bill, viewModel: PaymentViewModel, analyticsViewModel: AnalyticsViewModel) {
    // ComponentActivity is needed for window and finish, so any other context type throws
    // ClassCastException.
    val context = LocalContext.current as ComponentActivity

    val scrollState = rememberScrollState()

    // Screenshots are allowed again once the payment is done
    context.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

    // Runs once each time the screen enters composition.
    LaunchedEffect(key1 = Unit, block = { onSuccessScreenShown(viewModel = analyticsViewModel) })
    // Back finishes the whole activity instead of returning to earlier payment steps.
    BackHandler(enabled = true) { context.finish() }

    Scaffold(
        modifier = Modifier
            .navigationBarsImePadding()
            .statusBarsPadding(),
        topBar = { SuccessScreenTopBar(activity = context) },
        content = {
            SuccessScreenContent(scrollState, bill, viewModel, analyticsViewModel)
        }
    )
}

@Composable
fun SuccessScreenContent(
    scrollState: ScrollState, bill: Bill, viewModel: PaymentViewModel, analyticsViewModel: AnalyticsViewModel
) {
    val context = LocalContext.current
    // Seeded once from the payment parameters, with null becoming an empty string. Later edits
    // live only in this state until onDoneClick receives it.
    val emailState = remember { mutableStateOf(viewModel.paymentParams.emailAddress ?: "") }
    // Drives the Done button's isPrimaryButton flag while the state is Option1Loading.
    val isBillInProgress = viewModel.paymentStateFlow.collectAsState()


    // The permission asked for is chosen by whoever launches this. On a grant the receipt download
    // is queued, and on a denial nothing happens.
    val requestDownloadPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            bill.downloadReceipt(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        }
    }

    // Starts observePaymentEvents once and cancels it when this content leaves composition.
    LaunchedEffect(Unit) { observePaymentEvents(viewModel, context) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState, true)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = VelvetecSDK.getAppStyle().iconSuccess),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 48.dp)
        )

        TitleText(modifier = Modifier.fillMaxWidth(), text = stringResource(id = R.string.pmnt_sdk_payment_successful))

        EmailInputFiled(
            emailValue = emailState.value,
            onValueChanged = remember(emailState) { { value: String -> emailState.value = value } },
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            focusRequester = FocusRequester()
        )

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(id = R.string.pmnt_sdk_receipt),
            modifier = Modifier
                .padding(top = 24.dp)
                .clickable {
                    // Passes the permission launcher along, so that handler can trigger the
                    // permission request whose grant starts the download.
                    onDownloadReceiptClick(analyticsViewModel, context, bill, requestDownloadPermission)
                },
            color = Color(VelvetecSDK.getAppStyle().paymentSuccessDownload.textColor),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().paymentSuccessDownload.font))
        )

        // Enabled only while isEmailValid accepts the current text. The click passes the mutable
        // email state itself rather than its current value.
        ButtonState(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            text = stringResource(id = R.string.pmnt_sdk_done),
            isEnabled = isEmailValid(emailState.value),
            isPrimaryButton = isBillInProgress.value == PaymentState.Option1Loading,
            onButtonClick = {
                onDoneClick(analyticsViewModel, viewModel, bill, emailState)
            }
        )
    }
}

/**
 * Builds a file name from the payee name and the current date, then queues the bill's receiptUrl
 * for download into a receipt folder under the shared Documents directory. The download id
 * returned by enqueue is not kept.
 */
fun Bill.downloadReceipt(manager: DownloadManager) {
    // Each run of whitespace becomes one underscore, e.g. "Corner  Shop" becomes "Corner_Shop".
    val name = this.payeeName.replace("\\s+".toRegex(), "_")
    // Day, month and four-digit year are joined by underscores in the default locale. If
    // formatting throws, the stamp is null and the name reads "Corner_Shop_null.pdf".
    val dateStamp = runCatching {
        val currentCalendar = Calendar.getInstance()
        val inputFormat = SimpleDateFormat("dd_MM_yyyy", Locale.getDefault())
        inputFormat.format(currentCalendar.time)
    }.getOrNull()
    val fileName = "${name}_${dateStamp}.pdf"
    // Shared public Documents directory, and the file is placed in its receipt subfolder.
    val downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
    val receiptPath = File(downloadPath, "receipt")
    val receiptFile = File(receiptPath, fileName)
    // The MIME type is looked up from the pdf extension, and the notification stays visible during
    // and after the download.
    val request = DownloadManager.Request(Uri.parse(receiptUrl)).apply {
        setTitle(fileName)
        setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"))
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        setDestinationUri(Uri.fromFile(receiptFile))
    }
    manager.enqueue(request)
}
