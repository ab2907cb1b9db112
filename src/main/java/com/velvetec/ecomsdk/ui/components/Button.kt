/*
 * Compose buttons for the payment SDK, all styled from VelvetecSDK.getAppStyle(). BaseButton reads
 * colours, font and corner radius from the button style. It passes a remembered interaction source
 * to Material3 Button so that the pressed state can swap the background colour. TextButton,
 * GPayButton and PrivatButton each fix the text, painter or enabled flag and forward everything
 * else to BaseButton. PureTextButton skips BaseButton and wraps Material3's TextButton with the
 * description text colour.
 */
package com.velvetec.ecomsdk.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK

/**
 * Styled button built from the SDK button style. It is clickable only when enabled and not
 * loading; while loading it shows a spinner instead of its text and icon.
 */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    painter: Painter? = null,
    enabled: Boolean,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // The style is read from VelvetecSDK on every composition and is not remembered.
    val buttonStyle = VelvetecSDK.getAppStyle().buttonStyle
    // Both text colours are ARGB ints from the style wrapped in Color: one for enabled text, one
    // for disabled text.
    val contentColor = Color(buttonStyle.textColor)
    val disabledColor = Color(buttonStyle.textColorDisabled)
    // Font(buttonStyle.textFont) loads the style's font resource, and a new FontFamily is built on
    // every composition.
    val font = FontFamily(Font(buttonStyle.textFont))
    // Remembering keeps one interaction source across recompositions. Button reports presses into
    // it, and collectIsPressedAsState turns them into state, so a press recomposes this function
    // with the other background.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // The background switches to the pressed colour while the button is pressed.
    val background = Color(if (pressed) buttonStyle.backgroundColorPressed else buttonStyle.backgroundColor)
    // Button gets the combined enabled flag. Its disabled colours therefore apply while loading
    // too, not only when enabled is false.
    Button(
        onClick = onClick,
        modifier = modifier,
        // a loading button is not clickable
        enabled = enabled && !loading,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(buttonStyle.cornerRadius.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = background,
            disabledContainerColor = Color(buttonStyle.disabledBackgroundColor),
        ),
    ) {
        // When loading is false and both text and painter are given, both are drawn in the
        // Button's row, text first.
        if (!loading) {
            if (text != null) {
                // The text colour depends only on enabled. A loading button shows no text, so
                // loading never reaches this colour choice.
                Text(
                    text,
                    Modifier.padding(8.dp),
                    color = if (enabled) contentColor else disabledColor,
                    fontSize = 16.sp,
                    fontFamily = font,
                    letterSpacing = (-0.2).sp,
                )
            }
            // Leaving both text and painter null gives an empty, but still clickable, button.
            if (painter != null) {
                // A tint of Color.Unspecified keeps the painter's own colours, so a brand mark
                // such as the gpay drawable is drawn unchanged.
                Icon(painter, contentDescription = null, Modifier.padding(8.dp), tint = Color.Unspecified)
            }
        } else {
            // The spinner is 22dp with 8dp vertical padding and a 2dp stroke.
            CircularProgressIndicator(
                Modifier
                    .padding(vertical = 8.dp)
                    .size(22.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        }
    }
}

/** Text-only BaseButton with no painter. */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    loading: Boolean = false,
    onClick: () -> Unit,
) = BaseButton(modifier, text, null, enabled, loading, onClick)

/** Google Pay button: the gpay mark on a BaseButton. */
@Composable
fun GPayButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    loading: Boolean = false,
    onClick: () -> Unit,
) = BaseButton(modifier, null, painterResource(R.drawable.gpay), enabled, loading, onClick)

/** Pay through Privat24: the privat_title text on a BaseButton. */
@Composable
fun PrivatButton(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onClick: () -> Unit,
) = BaseButton(modifier, stringResource(R.string.privat_title), null, true, loading, onClick)

/** A link-like button: plain text without background, for the public offer. */
@Composable
fun PureTextButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) = androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier) {
    // Only the colour and the 14sp size are set here. The colour comes from the description text
    // style on each composition, and everything else uses Text and TextButton defaults.
    Text(text, color = Color(VelvetecSDK.getAppStyle().descriptionTextStyle.textColor), fontSize = 14.sp)
}
