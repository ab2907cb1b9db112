/*
 * Acts as a callback on a result value. When the value is true, it shows a short toast and passes
 * the bill and the system DownloadManager to downloadReceipt; otherwise it does nothing.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.widget.Toast
import com.velvetec.ecomsdk.data.Bill

class BillDownloadCallback(
    private val context: Context,
    private val bill: Bill
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The result must be a non-null Boolean, or the cast throws.
        if (result as Boolean) {
            Toast.makeText(context, 2131951850, Toast.LENGTH_SHORT).show()
            val dm: DownloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadReceipt(bill, dm)
        }
    }
}
