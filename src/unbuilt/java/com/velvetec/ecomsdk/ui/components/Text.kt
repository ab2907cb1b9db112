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
    val textColor = Color(VelvetecSDK.appStyle.nameCompanyTextStyle.textColor)
    val font = FontFamily(Font(VelvetecSDK.appStyle.nameCompanyTextStyle.font))
    // A configured size of 0f counts as unset and falls back to 16; any other value, including a
    // negative one, is used as given. For example, 0f gives 16.sp and 18f gives 18.sp.
    val defaultFontSize16 = 16.sp.value
    val fontSizeValue =
        if (VelvetecSDK.appStyle.nameCompanyTextStyle.fontSize != 0f) VelvetecSDK.appStyle.nameCompanyTextStyle.fontSize else defaultFontSize16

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
        fontFamily = FontFamily(font = Font(VelvetecSDK.appStyle.editTextStyle.textFont)),
        color = Color(VelvetecSDK.appStyle.editTextStyle.textColor)
    )
}

@Composable
fun HintText(modifier: Modifier = Modifier, text: String, fontSize: Float = 14f) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize.sp,
        fontFamily = FontFamily(font = Font(VelvetecSDK.appStyle.editTextStyle.hintFont)),
        color = Color(VelvetecSDK.appStyle.editTextStyle.hintTextColor)
    )
}

@Composable
fun FieldErrorText(text: String, modifier: Modifier = Modifier) {
    // The size is fixed at 12.sp here, while FieldErrorTextExtended reads its size from the style.
    Text(
        modifier = modifier,
        text = text,
        fontFamily = FontFamily(font = Font(VelvetecSDK.appStyle.editTextStyle.errorFont)),
        fontSize = 12.sp,
        color = Color(VelvetecSDK.appStyle.editTextStyle.errorTextColor)
    )
}


@Composable
fun HintTextExtended(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = VelvetecSDK.appStyle.editTextStyleAdditional.sizeHintFont.sp,
        fontFamily = FontFamily(font = Font(VelvetecSDK.appStyle.editTextStyleAdditional.hintFont)),
        color = Color(VelvetecSDK.appStyle.editTextStyleAdditional.hintTextColor)
    )
}

@Composable
fun FieldErrorTextExtended(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        fontFamily = FontFamily(font = Font(VelvetecSDK.appStyle.editTextStyleAdditional.errorFont)),
        fontSize = VelvetecSDK.appStyle.editTextStyleAdditional.sizeErrorFont.sp,
        color = Color(VelvetecSDK.appStyle.editTextStyleAdditional.errorTextColor)
    )
}

@Composable
fun DescriptionText(modifier: Modifier = Modifier, text: String) {
    val textColor = Color(VelvetecSDK.appStyle.descriptionTextStyle.textColor)
    val font = FontFamily(Font(VelvetecSDK.appStyle.descriptionTextStyle.font))
    // Same rule as NameCompanyText: 0f in descriptionTextStyle.fontSize means 16.sp.
    val defaultFontSize16 = 16.sp.value
    val fontSizeValue =
        if (VelvetecSDK.appStyle.descriptionTextStyle.fontSize != 0f) VelvetecSDK.appStyle.descriptionTextStyle.fontSize else defaultFontSize16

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
    val textColor = Color(VelvetecSDK.appStyle.sumTextStyle.textColor)
    val font = FontFamily(Font(VelvetecSDK.appStyle.sumTextStyle.font))
    // The sum defaults to a larger 26.sp when sumTextStyle.fontSize is 0f.
    val defaultFontSize26 = 26.sp.value
    val fontSizeValue =
        if (VelvetecSDK.appStyle.sumTextStyle.fontSize != 0f) VelvetecSDK.appStyle.sumTextStyle.fontSize else defaultFontSize26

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
        // The subtitle is drawn above the main text, in hint styling, with the main row 8dp below
        // it.
        HintText(text = subtitleText)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextBody(text = text, fontSize = 16.sp)
            // The icon is added only when a resource id is given. A null contentDescription marks
            // it as decorative for accessibility services.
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
    val backgroundColor = Color(VelvetecSDK.appStyle.blockTitleTextStyle.backgroundColor)
    val textColor = Color(VelvetecSDK.appStyle.blockTitleTextStyle.textColor)
    val font = FontFamily(Font(VelvetecSDK.appStyle.blockTitleTextStyle.font))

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
