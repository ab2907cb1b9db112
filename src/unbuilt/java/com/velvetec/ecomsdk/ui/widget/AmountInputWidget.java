/*
 * Restricts an amount field to a decimal number with up to two fraction digits inside a configured
 * range. setAmountRange derives the allowed integer digit count and total length from the maximum
 * and sets the error text. enableDigitsOnly limits the keys and, by clearing filterBypassed, turns
 * on the reformatting in validator. Once attached, validator is the widget's validate listener:
 * each check rewrites the text into canonical form, clamps it to the maximum, moves the cursor and
 * stores the range result in the inherited valid field. onFocusChange tidies the text when focus
 * changes, and validation changes are passed to the listener set through
 * setInputOnValidateListener.
 */
package com.velvetec.ecomsdk.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;

import com.velvetec.ecomsdk.R;

import unnamed.MoneyUtils;
import unnamed.StringUtils;

public class AmountInputWidget extends InputWidget {

    /**
     * Total characters allowed in the field, integer digits plus a dot plus two decimals; only
     * setAmountRange sets it.
     */
    public int maxLength;
    /**
     * Digit count of maxAmount, e.g. 4 for 5000; both the validator's pattern and its integer
     * truncation use it, and it stays 0 until setAmountRange runs.
     */
    public int integerDigits;
    public int minAmount;
    public int maxAmount;
    public ValidateListener onValidateListener;
    /**
     * While true, validator returns the stored result without touching the text; only
     * enableDigitsOnly clears it.
     */
    public boolean filterBypassed = true;

    public AmountInputWidget(Context context) {
        super(context);
    }

    public AmountInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmountInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Example: setAmountRange(10, 5000) gives integerDigits 4 and maxLength 4 + 1 + 2 = 7, which
     * fits "5000.00". The length filter replaces any filters set on the EditText before.
     */
    public void setAmountRange(int min, int max) {
        minAmount = min;
        maxAmount = max;

        integerDigits = String.valueOf(maxAmount).length();
        int allowedDecimalDigits = 2;
        maxLength = integerDigits + 1 + allowedDecimalDigits;
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        setErrorText(getContext().getString(R.string.refill_mobile_sum_min_error, minAmount, maxAmount));
        // Writes the current text back once the new limits and error text are in place.
        setText(getText());
    }

    @Override
    public void initViews(int defStyleAttr, AttributeSet attrs) {
        super.initViews(defStyleAttr, attrs);
    }

    public void enableDigitsOnly() {
        filterBypassed = false;
        // Typed characters are limited to digits and the dot.
        DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance("0123456789.");
        getEditText().setKeyListener(digitsKeyListener);
        getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * Any text that Float.parseFloat rejects yields 0 rather than an exception.
     */
    public float getAmount() {
        try {
            return Float.parseFloat(getText());
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Normalizes the field on every check and judges validity against the range; the bypass and
     * updating guards make it return the last stored result instead.
     */
    public final ValidateListener validator = new ValidateListener() {
        // Set only around the write-back of the normalized text, so any checkText call made during
        // that write returns the stored result instead of reformatting again.
        private boolean updating;


        @Override
        public boolean checkText(InputWidget v, String input) {
            if (updating) {
                return valid;
            }

            if (filterBypassed) {
                return valid;
            }

            // Normalize the input when it doesn't match the amount pattern
            String text = input;
            // Cursor position before normalization; the steps below adjust it as characters are
            // added or removed.
            int pos = getEditText().getSelectionStart();
            if (!StringUtils.isEmpty(text)) {
                // With integerDigits 4 the pattern is 0\.\d{0,2}|[1-9]\d{0,3}(\.\d{0,2})?, so
                // "0.5" and "1234.56" pass unchanged while "012", "12345" or "1.234" are
                // rewritten. A matching text skips straight to the range check.
                if (integerDigits < 0 || !text.matches("0\\.\\d{0,2}|[1-9]\\d{0," + (integerDigits - 1) + "}(\\.\\d{0,2})?")) {
                    // Keeps only digits and dots, dropping letters, spaces and a minus sign.
                    text = text.replaceAll("[\\D&&[^.]]", "");
                    if (!StringUtils.isEmpty(text)) {
                        StringBuilder sb = new StringBuilder(text);
                        char firstChar = text.charAt(0);
                        if (pos < 2 && (firstChar == '0' || firstChar == '.') && text.substring(1).matches("\\d+")) {
                            // 1. If the first char is '0' and there is at least 1 more digit - insert "."
                            // 0123 => 0.123
                            // For example: we have "0" entered and we type "1" as the second char - insert dot
                            if (getEditText().getText().length() <= text.length()) {
                                sb.replace(0, 1, "0.");
                                text = sb.toString();
                            }
                        } else if (pos == 2 && firstChar == '0' && text.charAt(1) == '0') {
                            // 2. If next char if '0' then we insert "." after the first digit
                            // 00 => 0.0
                            // For example: we have "0" entered and we type another "0". Replace with "0."
                            sb.insert(1, ".");
                            text = sb.toString();
                        }

                        // Trace: "0012" with the cursor at 4 loses its two leading zeros to become
                        // "12"; the text is now 2 shorter than digits, so the cursor moves to 2 +
                        // (4 - 4) = 2, still after the last digit.
                        String digits = text;
                        //remove leading zeros for all numbers except those with "0." format
                        text = text.replaceAll("(?<=\\A-?)(0+)(?=[^.])", "");
                        // decimal dot without leading digit
                        text = text.replaceAll("(?<=\\A-?)(0*)\\.", "0.");

                        // Keep the cursor at the same distance from the end when leading zeros were removed
                        if (text.length() < digits.length()) {
                            pos = Math.max(text.length() + (pos - digits.length()), 0);
                        } else {
                            // nothing was removed, move the cursor to the end
                            pos = text.length();
                        }

                        // Insert the dot
                        int dotPos = text.indexOf(".");
                        // Without a dot the integer part is cut to integerDigits, e.g. "123456"
                        // becomes "1234" for integerDigits 4; the cursor is clamped later.
                        if (dotPos == -1) {
                            if (text.length() > integerDigits) {
                                text = text.substring(0, integerDigits);
                            }
                        } else {
                            // All dots are removed and one is put back at the first dot's
                            // position, so "1.2.3" becomes "1.23". A dot past integerDigits moves
                            // there: "12345.678" with integerDigits 4 becomes "1234.5678", then
                            // "1234.56" after the two-decimal cut.
                            text = text.replaceAll("\\.", "");
                            sb = new StringBuilder(text.replaceAll("\\.", ""));
                            int integer = integerDigits;
                            if (dotPos > integerDigits) {
                                sb.insert(integer, ".");
                                dotPos = integer;
                            } else {
                                sb.insert(dotPos, ".");
                            }
                            int otherCount = sb.length() - 1 - dotPos;
                            text = sb.toString();
                            int allowedDecimals = 2;
                            if (otherCount > allowedDecimals) {
                                text = text.substring(0, dotPos + 1 + allowedDecimals);
                            }
                        }

                    } else {
                        // Input with no digit or dot left is replaced by "0", cursor after it.
                        text = "0";
                        pos = 1;
                    }
                }
            } else {
                text = "0";
                pos = 1;
            }

            boolean valid;

            // Limit to 0.00 at the lowest
            try {
                // A text above the maximum is replaced by the maximum, but valid comes from the
                // parsed amount, so with max 5000 a "6000" shows "5000" and returns false.
                double amount = Double.parseDouble(text);
                if (amount > maxAmount) {
                    text = String.valueOf(maxAmount);
                } else if (amount < 0) {
                    text = String.valueOf(0);
                }
                valid = amount >= minAmount && amount <= maxAmount;
            } catch (Exception e) {
                e.printStackTrace();
                valid = false;
            }

            updating = true;

            getEditText().setText(text);

            try {
                // The text may now be shorter than the computed position, so the cursor is bounded
                // to 0..length, because setSelection rejects positions outside the text.
                int newPos = Math.min(pos, getEditText().getText().length());
                newPos = Math.max(0, newPos);

                getEditText().setSelection(newPos);
            } catch (Exception e) {
                e.printStackTrace();
            }

            updating = false;
            // Stored so the bypass and re-entry paths above return this result.
            AmountInputWidget.this.valid = valid;

            return valid;
        }

        @Override
        public void onValidationChanged(InputWidget inputWidget) {
            // A null listener means the change is not passed on.
            if (onValidateListener != null) {
                onValidateListener.onValidationChanged(inputWidget);
            }
        }
    };


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The validator is installed on every attach; existing non-empty text is then written back
        // and checked again.
        setOnValidateListener(validator);

        String text = getText();
        if (!StringUtils.isEmpty(text)) {
            setEditTextValue(text);
            revalidate();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String text = getText();
        if (!StringUtils.isEmpty(text)) {
            // Index of the last char: losing focus with "12." leaves "12". An empty field becomes
            // "0" whether focus is gained or lost.
            int offset = text.length() - 1;
            // Remove the trailing dot if focus is lost
            if (!hasFocus && text.charAt(offset) == '.') {
                String newText = text.substring(0, offset);
                setText(newText);
            }
        } else {
            setText("0");
        }
        super.onFocusChange(v, hasFocus);
    }

    @Override
    public void setAmountText(double amount) {
        setText(MoneyUtils.amountFormat.format(amount));
    }

    public void setInputOnValidateListener(ValidateListener onValidateListener) {
        this.onValidateListener = onValidateListener;
    }

    public void setInputVerticalOffset(int dipInPixels) {
        // spacing is inherited; requestLayout makes the next layout pass use the new value.
        this.spacing = dipInPixels;
        requestLayout();
    }
}
