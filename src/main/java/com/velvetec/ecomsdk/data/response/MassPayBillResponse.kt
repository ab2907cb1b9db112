/*
 * Holds one bill's mass-payment result. It is decoded from JSON with defaults for absent fields,
 * and written to and read from a Parcel by hand.
 */
package com.velvetec.ecomsdk.data.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The gateway's answer for one bill of a mass payment. Parcelable for the result intent and
 * java.io.Serializable for the contract that reads it back.
 */
@Serializable
data class MassPayBillResponse(
    val billId: String = "",
    var status: String = "",
    val billAmount: Double = 0.0,
    val errorCode: String = "",
    var errorMessage: String = "",
    val mpiFlag: String = "",
    val actionMPI: String? = null,
    val postData: String = "",
    val pdfUrl: String? = null,
) : Parcelable, java.io.Serializable {

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel's reads exactly: nine values, with billAmount
     * written as a double in third place. Reordering either side shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(billId); dest.writeString(status); dest.writeDouble(billAmount)
        dest.writeString(errorCode); dest.writeString(errorMessage); dest.writeString(mpiFlag)
        dest.writeString(actionMPI); dest.writeString(postData); dest.writeString(pdfUrl)
    }

    companion object CREATOR : Parcelable.Creator<MassPayBillResponse> {
        /**
         * actionMPI and pdfUrl read back as they were written, null included. Every other string
         * turns a null read into an empty string, matching the non-null defaults. status and
         * errorMessage are var, so a restored copy can still be changed.
         */
        override fun createFromParcel(source: Parcel) = MassPayBillResponse(
            source.readString().orEmpty(), source.readString().orEmpty(), source.readDouble(),
            source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty(),
            source.readString(), source.readString().orEmpty(), source.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<MassPayBillResponse>(size)
    }
}
