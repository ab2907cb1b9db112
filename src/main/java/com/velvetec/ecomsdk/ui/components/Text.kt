/*
 * Composable text elements that take their font, colour and often size from the style returned by
 * VelvetecSDK.getAppStyle(), read again on each composition. Each wraps a material Text, and the
 * sub-style it reads (nameCompanyTextStyle, editTextStyle, editTextStyleAdditional,
 * descriptionTextStyle, sumTextStyle, blockTitleTextStyle) decides its look. Some elements fall
 * back to a fixed size when the configured size is 0f. TextWithSubtitle stacks HintText above
 * TextBody, and TitleText draws an uppercased caption on a padded coloured band.
 */
package com.velvetec.ecomsdk.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.velvetec.ecomsdk.VelvetecSDK
import java.util.Locale

@Composable
fun NameCompanyText(modifier: Modifier = Modifier, text: String) {
    val textColor = Color(VelvetecSDK.getAppStyle().nameCompanyTextStyle.textColor)
    val font = FontFamily(Font(VelvetecSDK.getAppStyle().nameCompanyTextStyle.font))
    val defaultFontSize16 = 16.sp.value
    // Only an exact 0f counts as unset: a size of 0f gives 16sp, 18f gives 18sp, and any other
    // value, negative included, is used as it is.
    val fontSizeValue =
        if (VelvetecSDK.getAppStyle().nameCompanyTextStyle.fontSize != 0f) VelvetecSDK.getAppStyle().nameCompanyTextStyle.fontSize else defaultFontSize16

    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSizeValue.sp,
        fontFamily = font,
        color = textColor,
        textAlign = TextAlign.Center
    )
}

@Composable
fun TextBody(modifier: Modifier = Modifier, text: String, fontSize: TextUnit) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize,
        fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().editTextStyle.textFont)),
        color = Color(VelvetecSDK.getAppStyle().editTextStyle.textColor)
    )
}

@Composable
fun HintText(modifier: Modifier = Modifier, text: String, fontSize: Float = 14f) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize.sp,
        fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().editTextStyle.hintFont)),
        color = Color(VelvetecSDK.getAppStyle().editTextStyle.hintTextColor)
    )
}

@Composable
fun FieldErrorText(text: String, modifier: Modifier = Modifier) {
    // Unlike the hint and body texts, the size here is fixed at 12sp and is not read from the
    // style.
    Text(
        modifier = modifier,
        text = text,
        fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().editTextStyle.errorFont)),
        fontSize = 12.sp,
        color = Color(VelvetecSDK.getAppStyle().editTextStyle.errorTextColor)
    )
}


@Composable
fun HintTextExtended(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeHintFont.sp,
        fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().editTextStyleAdditional.hintFont)),
        color = Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.hintTextColor)
    )
}

@Composable
fun FieldErrorTextExtended(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().editTextStyleAdditional.errorFont)),
        fontSize = VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeErrorFont.sp,
        color = Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.errorTextColor)
    )
}

@Composable
fun DescriptionText(modifier: Modifier = Modifier, text: String) {
    val textColor = Color(VelvetecSDK.getAppStyle().descriptionTextStyle.textColor)
    val font = FontFamily(Font(VelvetecSDK.getAppStyle().descriptionTextStyle.font))
    val defaultFontSize16 = 16.sp.value
    // Same rule as NameCompanyText, but with descriptionTextStyle: 0f becomes 16sp and any other
    // value is kept.
    val fontSizeValue =
        if (VelvetecSDK.getAppStyle().descriptionTextStyle.fontSize != 0f) VelvetecSDK.getAppStyle().descriptionTextStyle.fontSize else defaultFontSize16

    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSizeValue.sp,
        fontFamily = font,
        color = textColor,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun SumText(
    modifier: Modifier = Modifier,
    text: String
) {
    val textColor = Color(VelvetecSDK.getAppStyle().sumTextStyle.textColor)
    val font = FontFamily(Font(VelvetecSDK.getAppStyle().sumTextStyle.font))
    // The fallback here is 26sp rather than 16sp, so an unset sumTextStyle size of 0f shows sums
    // at 26sp.
    val defaultFontSize26 = 26.sp.value
    val fontSizeValue =
        if (VelvetecSDK.getAppStyle().sumTextStyle.fontSize != 0f) VelvetecSDK.getAppStyle().sumTextStyle.fontSize else defaultFontSize26

    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSizeValue.sp,
        fontFamily = font,
        color = textColor,
        textAlign = TextAlign.Center
    )
}

@Composable
fun TextWithSubtitle(
    modifier: Modifier = Modifier,
    text: String,
    subtitleText: String,
    subtitleIcon: Int? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The subtitle sits above the main text and uses HintText's default size of 14f, in the
        // editTextStyle hint font and colour.
        HintText(text = subtitleText)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The main text is fixed at 16sp. The fillMaxWidth row with Arrangement.Start places
            // the icon right after the text, not at the far edge.
            TextBody(text = text, fontSize = 16.sp)
            // The icon is a drawable resource id for painterResource. With null, no image is
            // composed and the row holds only the text.
            if (subtitleIcon != null) {
                Image(
                    painter = painterResource(id = subtitleIcon),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
fun TitleText(
    modifier: Modifier = Modifier,
    text: String
) {
    val backgroundColor = Color(VelvetecSDK.getAppStyle().blockTitleTextStyle.backgroundColor)
    val textColor = Color(VelvetecSDK.getAppStyle().blockTitleTextStyle.textColor)
    val font = FontFamily(Font(VelvetecSDK.getAppStyle().blockTitleTextStyle.font))

    Text(
        modifier = modifier.background(backgroundColor)
            .padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 12.dp),
        text = text.uppercase(Locale.ROOT),
        style = TextStyle(
            fontSize = 12.sp,
            fontFamily = font,
            color = textColor,
            letterSpacing = 0.4.em
        )
    )
}
