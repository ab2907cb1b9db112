/*
 * Defines the mutable style tree the payment screens read. AppStyle groups nested TextStyle,
 * ButtonStyle, EditTextStyle and DialogStyle objects, each with defaults, so a host need only set
 * the values it wants to change. Every class in the tree implements java.io.Serializable, so the
 * whole tree can be stored as one Serializable value.
 */
package com.velvetec.ecomsdk.data.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.fenlazo.R
import java.io.Serializable

/**
 * The SDK's look, set by the host through VelvetecSDK.setAppStyle. Colours are ARGB ints, fonts and
 * icons resource ids, sizes in sp/dp. iconPayment -1 shows no icon.
 */
class AppStyle : Serializable {
    /** 0 description, 1 phone number, 2 account number: how the order description is labelled. */
    var type: Int = 0
    /**
     * Compose colours are stored as ARGB ints through toArgb, so the class holds only plain
     * values.
     */
    var background: Int = Color.White.toArgb()
    var statusColor: Int = Color.White.toArgb()
    var iconError: Int = R.drawable.sdk_ic_error
    var iconSuccess: Int = R.drawable.sdk_ic_success
    var iconPayment: Int = -1
    var backButtonIconId: Int = R.drawable.ic_arrow_back
    var toolbarColor: Int = Color.White.toArgb()
    /**
     * Each AppStyle gets its own nested style objects. Changing a field on one of them, such as
     * titleTextStyle.fontSize, changes that AppStyle alone.
     */
    var titleTextStyle: TextStyle = TextStyle(fontSize = 18f)
    var buttonStyle: ButtonStyle = ButtonStyle()
    var editTextStyle: EditTextStyle = EditTextStyle()
    var editTextStyleAdditional: EditTextStyle = EditTextStyle()
    var nameCompanyTextStyle: TextStyle = TextStyle(fontSize = 20f)
    var sumTextStyle: TextStyle = TextStyle(fontSize = 24f)
    var descriptionTextStyle: TextStyle = TextStyle(textColor = Color.Gray.toArgb())
    var blockTitleTextStyle: TextStyle = TextStyle(backgroundColor = Color.White.toArgb())
    var paymentSuccessDownload: TextStyle = TextStyle(textColor = Color(0xFF1565C0).toArgb())
    var dialogStyle: DialogStyle = DialogStyle()
}

/** One text's font, size, colour and background. */
class TextStyle(
    var fontSize: Float = 16f,
    var textColor: Int = Color.Black.toArgb(),
    var font: Int = R.font.roboto_500,
    var backgroundColor: Int = Color.Transparent.toArgb(),
) : Serializable

/**
 * Groups the dialog's title, description and button text. The title defaults to 20sp and the
 * others to TextStyle's 16sp.
 */
class DialogStyle(
    var title: TextStyle = TextStyle(fontSize = 20f),
    var description: TextStyle = TextStyle(),
    var button: TextStyle = TextStyle(),
) : Serializable
