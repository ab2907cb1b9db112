/*
 * Shows an alert dialog with a title, a description and a single OK button. Fonts and text colors
 * for each of these three parts come from the dialog style returned by VelvetecSDK.getAppStyle().
 * Pressing OK runs onDismiss and then onConfirmButtonClick. A dismiss request raised by the dialog
 * itself runs only onDismiss.
 */
package com.velvetec.ecomsdk.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK

/**
 * onConfirmButtonClick defaults to the same lambda passed as onDismiss, so a caller that only
 * needs a notice can pass one callback.
 */
@Composable
fun BaseDialog(
    title: String,
    description: String,
    onDismiss: () -> Unit,
    onConfirmButtonClick: (() -> Unit) = onDismiss
) {
    // The style is read from the SDK on every recomposition rather than remembered, so the dialog
    // follows whatever style the SDK returns at that moment.
    val style = VelvetecSDK.getAppStyle().dialogStyle
    // Title, description and button each get their own font family built from their own style
    // entry, so the three can differ.
    val titleFont = Font(style.title.font).toFontFamily()
    val descriptionFont = Font(style.description.font).toFontFamily()
    val buttonFont = Font(style.button.font).toFontFamily()
    val titleTextColor = Color(style.title.textColor)
    val descriptionTextColor = Color(style.description.textColor)
    val buttonTextColor = Color(style.button.textColor)

    // The confirm button has a transparent container and zero elevation, so only its text shows,
    // and its label comes from the btn_ok string resource.
    AlertDialog(
        title = {
            Text(
                text = title,
                fontSize = 20.sp,
                color = titleTextColor,
                fontFamily = titleFont
            )
        },
        text = {
            Text(
                text = description,
                fontSize = 16.sp,
                color = descriptionTextColor,
                fontFamily = descriptionFont
            )
        },
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Button(
                onClick = {
                    onDismiss()
                    onConfirmButtonClick()
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp
                ),
                content = {
                    Text(
                        text = stringResource(id = R.string.btn_ok),
                        color = buttonTextColor,
                        fontFamily = buttonFont
                    )
                }
            )
        }
    )
}
