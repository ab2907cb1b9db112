/*
 * Renders a Compose text field for a decimal transfer amount, with a hint above it, a currency
 * label at its right edge and a divider below. Each edit is normalized by formatToAmount, capped
 * at MAX_AMOUNT and stored in a string state that drives the field. The parsed Double is then
 * passed to onValueChange. The caller supplies the FocusRequester and keyboard actions.
 */
package com.velvetec.ecomsdk.ui.components.input

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.fenlazo.R
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.ui.components.HintText
import com.velvetec.ecomsdk.ui.components.state.InputFieldState

/**
 * The pattern has no end anchor, so find keeps the longest valid prefix: "12.345" yields "12.34".
 * The integer part cannot start with 0, which is why leading zeros are stripped before matching.
 */
private val amountRegex = "^([1-9][0-9]*)?(\\.[0-9]{0,2})?".toRegex()
private val removeZerosRegex = "^0*".toRegex()
private val appendZeroRegex = "^\\.".toRegex()
private const val ZERO_AMOUNT = "0"
/**
 * Compared against the parsed Double, so fractional amounts above it are also capped.
 */
private const val MAX_AMOUNT = 25000

@SuppressLint("PrivateResource")
@Composable
internal fun TransferAmountField(
  modifier: Modifier = Modifier,
  focusRequester: FocusRequester,
  keyboardActions: KeyboardActions = KeyboardActions(),
  initialValue: String = "1",
  onValueChange: (Double) -> Unit,
) {
  // This string is the only stored text; the TextFieldValue below is rebuilt from it on every
  // recomposition.
  var amount by remember { mutableStateOf(initialValue) }
  var inputFieldState: InputFieldState by remember { mutableStateOf(InputFieldState.Unfocused(true)) }
  // The caret always lands at the end of the text, so typing "5" after "0" gives "05", which
  // formatting turns into "5".
  val textFieldValue = TextFieldValue(
    text = amount,
    selection = if (amount == ZERO_AMOUNT) TextRange(1) else TextRange(amount.length)
  )

  Column(
    modifier = modifier.padding(
      top = 8.dp,
      bottom = 16.dp
    ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {

    HintText(text = stringResource(id = R.string.payment_amount_hint))

    Box(
      contentAlignment = Alignment.CenterStart
    ) {
      BasicTextField(
        value = textFieldValue,
        onValueChange = { inputText ->
          amount = formatToAmount(inputText.text)
          if (amount.toDouble() > MAX_AMOUNT) {
            amount = MAX_AMOUNT.toString()
          }
          onValueChange(amount.toDoubleOrNull() ?: 0.0)
        },
        textStyle = TextStyle(
          fontSize = 16.sp,
          color = Color(VelvetecSDK.getAppStyle().editTextStyle.textColor),
          fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().editTextStyle.textFont)),
        ),
        keyboardOptions = KeyboardOptions(
          capitalization = KeyboardCapitalization.None,
          keyboardType = KeyboardType.Decimal,
          imeAction = ImeAction.Default
        ),
        keyboardActions = keyboardActions,
        modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = 8.dp, horizontal = 0.dp)
          .focusRequester(focusRequester)
      )

      HintText(
        modifier = Modifier.align(Alignment.CenterEnd),
        text = stringResource(id = R.string.currency_uah)
      )
    }

    // The divider's color comes from the indicator color of inputFieldState.
    HorizontalDivider(
      modifier = Modifier.fillMaxWidth(),
      thickness = 1.dp,
      color = Color(inputFieldState.indicatorColor)
    )

    AnimatedVisibility(visible = inputFieldState.isError){}

  }
}

// Strips leading zeros, keeps at most two decimals and prefixes a bare "." with "0".
private fun formatToAmount(input: String): String {
  // Example traces: "0.5" loses its zero to become ".5", matches as ".5", then gets the "0."
  // prefix back as "0.5". Inputs such as "000" or "abc" end up empty and fall back to "0".
  val normalizedInput = input.replace(removeZerosRegex, "")
  return normalizedInput.takeIf { it.isNotEmpty() }?.let {
    amountRegex.find(it)?.value.orEmpty()
      .replace(appendZeroRegex, "0.")
  }?.takeIf { it.isNotEmpty() } ?: ZERO_AMOUNT
}
