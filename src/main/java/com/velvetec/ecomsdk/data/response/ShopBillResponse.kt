/*
 * Holds a serializable shop bill result with card, error and status fields, plus helpers that turn
 * payDate into epoch milliseconds, build the form-encoded body for a 3-D Secure post from pareq,
 * md and termUrl, and read the two Y/N flags.
 */
package com.velvetec.ecomsdk.data.response

import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
data class ShopBillResponse(

    val shopBillId: String,

    val payeeName: String,

    val verifyShopBillId: String?,

    val status: String,

    val billAmount: Double,

    val commission: Double,

    val cardMask: String?,

    val contractNumber: String?,

    val token: String?,

    val attribute1: String?,

    val attribute2: String?,

    val attribute3: String?,

    val attribute4: String?,

    val errorCode: String?,

    val authCode: String?,

    val payDate: String?,

    val mpiFlag: String,

    val verifyFlag: String,

    val pdfUrl: String,

    val actionMPI: String?,

    val md: String?,

    val pareq: String?,

    val termUrl: String,

    val cardTypeName: String? = null,
) {

    /**
     * Parses payDate as dd.MM.yyyy HH:mm:ss in the device's default locale and time zone; a null
     * or unparsable date yields 0 instead of throwing.
     */
    val payDateLong: Long
        get() {
            payDate?.let {
                val dateFormat = runCatching { SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()) }
                dateFormat.getOrNull()?.let { format ->
                    val date = runCatching { format.parse(it) }
                    date.getOrNull()?.let { let ->
                        return let.time
                    }
                }
            }
            return 0
        }

    /**
     * For example, pareq "a b", md "x" and termUrl "t" give PaReq=a%20b&MD=x&TermUrl=t.
     */
    fun getPostData(): String {
        // Drops the leading '?' so only the query string remains
        return Uri.Builder()
            .appendQueryParameter("PaReq", pareq)
            .appendQueryParameter("MD", md)
            .appendQueryParameter("TermUrl", termUrl)
            .build().toString().let { if (it.isNotBlank()) it.substring(1) else it }
    }

    /**
     * Only an exact uppercase "Y" counts as set; "y", "N" or blank return false.
     */
    fun isMpiFlag(): Boolean {
        return mpiFlag.isNotBlank() && mpiFlag == "Y"
    }

    /**
     * Same exact-"Y" rule as isMpiFlag, applied to verifyFlag.
     */
    fun isVerifyFlag(): Boolean {
        return verifyFlag.isNotBlank() && verifyFlag == "Y"
    }
}
