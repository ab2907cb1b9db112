/*
 * Click handler that records an analytics event for the save button, then either asks for storage
 * permission or saves the bill's receipt. Below Android 10 (API 29, Q), WRITE_EXTERNAL_STORAGE
 * must be granted first. Without it, the handler only launches the permission request. Otherwise
 * it shows a toast and passes the bill to downloadReceipt with the system DownloadManager.
 */
package unnamed

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.velvetec.ecomsdk.data.Bill

class SaveBillToDownloadsAction(
    private val viewModel: AnalyticsViewModel,
    private val context: Context,
    private val bill: Bill,
    private val permissionRequester: ActivityResultLauncher<String>
) : () -> Unit {
    override fun invoke() {
        viewModel.reportButtonClick(ButtonName.SuccessSave)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(
                context,
                WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // No download starts on this path. The permission result goes to whichever callback
            // registered permissionRequester.
            permissionRequester.launch(WRITE_EXTERNAL_STORAGE)
        } else {
            // The toast is shown before downloadReceipt runs, so it appears whatever the download
            // outcome.
            Toast.makeText(
                context,
                R.string.receipt_is_saved_to_the_downloads_folder,
                Toast.LENGTH_SHORT
            ).show()
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadReceipt(bill, downloadManager)
        }
    }
}
