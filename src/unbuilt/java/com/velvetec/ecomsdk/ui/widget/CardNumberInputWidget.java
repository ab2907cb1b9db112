/*
 * Wraps an InputWidget and a card-brand icon into one card-number field that keeps digits grouped
 * by spaces as the user types. initViews inflates the layout, caps the field at 19 characters and
 * limits typing to digits. The CardNumberWatcher added on each window attach records where each
 * change happened and detects the brand from the leading digits. It then writes back the number as
 * CardUtils formats it for that brand and places the cursor after the edited digits, counting any
 * spaces crossed. A brand change fades the icon in or out while the text's start padding follows
 * the icon's alpha; other public methods pass through to the inner InputWidget.
 */
package com.velvetec.ecomsdk.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvetec.ecomsdk.R;
import com.velvetec.ecomsdk.data.style.EditTextStyle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.CardUtils;
import unnamed.StringUtils;

public class CardNumberInputWidget extends FrameLayout {

    public static final int cardNumberViewId = R.id.iw_card_number;

    /**
     * Brand whose icon is currently shown; detectBrand compares against it to skip repeat work,
     * and it becomes null when an unknown brand's fade ends.
     */
    public String cardBrand;

    public InputWidget inputWidget;
    public ImageView brandIcon;
    public final CardNumberWatcher watcher = new CardNumberWatcher();

    /**
     * Start padding the text gets when the icon is fully visible, icon width plus regular offset;
     * updateIconPadding scales it by alpha.
     */
    public float iconOffset;

    public String getRawCardNumber() {
        // The field text with its grouping spaces removed.
        return StringUtils.removeSpaces(inputWidget.getText());
    }

    public CardNumberInputWidget(Context context) {
        super(context);
        initViews(context);
    }

    public CardNumberInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CardNumberInputWidget(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void addInputListener(int iconRes, InputWidget.OnEndIconClickListener listener) {
        inputWidget.setEndIcon(iconRes, listener);
    }

    public void initViews(final Context ctx) {
        inflate(ctx, R.layout.widget_input_card_number, this);

        inputWidget = findViewById(cardNumberViewId);
        brandIcon = findViewById(R.id.img_card_brand);
        float imgWidth = getResources().getDimension(R.dimen.img_size);
        float offsetRegular = getResources().getDimension(R.dimen.offset_regular);
        iconOffset = imgWidth + offsetRegular;

        // 19 fits 16 digits plus three spaces at indices 4, 9 and 14.
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance("0123456789");
        getEditText().setKeyListener(digitsKeyListener);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Autofill is switched off on API 26 and later, where setImportantForAutofill exists.
            getEditText().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
    }

    public boolean isValid() {
        return inputWidget.isValid();
    }

    public void resetInput() {
        inputWidget.revalidate();
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        inputWidget.clearFocus();
    }

    public EditText getEditText() {
        return inputWidget.getEditText();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the watcher registered only once across repeated attaches.
        getEditText().removeTextChangedListener(watcher);
        getEditText().addTextChangedListener(watcher);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus requests on the container go to the inner widget; direction and rect are not
        // passed on.
        return inputWidget.requestFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        inputWidget.setEnabled(enabled);
    }

    public void setErrorText(String errorText) {
        inputWidget.setErrorText(errorText);
    }

    public void setOnValidateListener(InputWidget.ValidateListener onValidateListener) {
        inputWidget.setOnValidateListener(onValidateListener);
    }

    public void setStyle(EditTextStyle style) {
        inputWidget.setStyle(style);
    }

    public void setText(String cardNumber) {
        inputWidget.setText(cardNumber);
    }

    public class CardNumberWatcher implements TextWatcher {

        /**
         * Start and inserted length of the pending change, saved in beforeTextChanged for the
         * cursor arithmetic in onTextChanged.
         */
        public int changeStart;
        public int changeCount;
        /**
         * Indices 4, 9 and 14 are the spaces in the layout XXXX XXXX XXXX XXXX; the set of 4 and
         * 11 matches XXXX XXXXXX XXXXX, used for American Express.
         */
        public final Integer[] spacePositions = new Integer[]{4, 9, 14};
        public final Set<Integer> spacePositionSet = new HashSet<>(Arrays.asList(spacePositions));
        public final Integer[] amexSpacePositions = new Integer[]{4, 11};
        public final Set<Integer> amexSpacePositionSet = new HashSet<>(Arrays.asList(amexSpacePositions));
        /**
         * Used for formatting until detectBrand first runs.
         */
        public String brand = "Unknown";
        /**
         * True while the watcher writes the formatted text back, so callbacks during that write
         * neither overwrite the saved change nor format again.
         */
        public boolean selfEditing = false;

        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (!selfEditing) {
                changeStart = start;
                // after is the number of characters about to be inserted; 0 means a pure deletion.
                changeCount = after;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (selfEditing) {
                return;
            }

            // Try to detect brand and update brand icon, dependent of card brand icon length, adjust each other views.
            if (start <= 4) {
                // Edits further along the number keep the brand already found.
                CardNumberWatcher.this.detectBrand(s.toString());
            }

            // No point in further digits changes
            if (start > 16) {
                return;
            }

            String cardNumber = StringUtils.removeSpaces(s.toString());
            if (cardNumber == null) {
                return;
            }

            // Get the formatted cardNumber for the brand so far
            String formatted = CardUtils.formatCardNumber(cardNumber, brand);
            int makingLength = formatted.length();

            int offset = 0;

            // Count the space positions inside the changed range
            int localSpaceCount = 0;
            // Trace for typing one digit at index 4 of "1234": changeStart 4 and changeCount 1 put
            // the space at 4 inside the change, so localSpaceCount is 1 and printedOffset is 4 + 1
            // + 1 = 6, past the new space and digit.
            for (int spacePos : "American Express".equals(brand) ?
                    amexSpacePositionSet :
                    spacePositionSet) {
                if (changeStart <= spacePos
                        && changeStart + changeCount > spacePos) {
                    localSpaceCount++;
                }

                // check if we are deleting just after a space
                if (changeCount == 0 && changeStart == spacePos + 1) {
                    // Deleting the char at index 5, just after the space at 4, gives printedOffset
                    // 5 + 0 + 0 - 1 = 4, putting the cursor before that space.
                    offset = 1;
                }
            }

            // Create the soon-to-be-printed cursor offset
            int printedOffset = changeStart + changeCount + localSpaceCount;
            if (offset > 0 && printedOffset > 0) {
                printedOffset -= offset;
            }

            /* If cursor location (changeStart + changeCount) + localSpaceCount + Delete is beyond
            the length of the CC, then just put the cursor at the end of the String */
            if (printedOffset > makingLength) {
                printedOffset = makingLength;
            }

            selfEditing = true;
            inputWidget.setText(formatted);
            try {
                // Bounded again by the field's real length, since it can differ from the formatted
                // length.
                getEditText().setSelection(Math.min(printedOffset, inputWidget.getText().length()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            selfEditing = false;
        }

        public final void detectBrand(String cardNumber) {
            String brand = CardUtils.getCardBrand(cardNumber);
            this.brand = brand;
            // Same brand as shown: no icon work, though this.brand was still refreshed for
            // formatting.
            if (StringUtils.isEqual(brand, cardBrand)) {
                return;
            }

            boolean isKnown = true;
            if (brand.equals("MasterCard")) {
                brandIcon.setImageResource(R.drawable.ic_mastercard);
            } else if (brand.equals("Visa")) {
                brandIcon.setImageResource(R.drawable.ic_visa);
            } else {
                isKnown = false;
                // INVISIBLE keeps the icon's space during the fade; GONE and a null cardBrand
                // follow when the fade ends.
                brandIcon.setVisibility(View.INVISIBLE);
            }

            boolean finalIsKnown = isKnown;
            // A 100 ms fade to alpha 1 or 0; every frame recomputes the text padding, and a known
            // brand's icon is made visible as the fade starts.
            brandIcon.animate()
                    .alpha(finalIsKnown ? 1 : 0)
                    .setDuration(100)
                    .setUpdateListener(this::updateIconPadding)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            super.onAnimationStart(animator);
                            if (finalIsKnown) {
                                brandIcon.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            if (!finalIsKnown) {
                                brandIcon.setVisibility(View.GONE);
                                cardBrand = null;
                            }
                        }
                    });

            // Set right away, before the fade runs; for an unknown brand onAnimationEnd later
            // resets it to null, so the next unknown result is handled again.
            cardBrand = brand;
        }

        private void updateIconPadding(ValueAnimator animator) {
            // Padding follows the icon's current alpha: at 0.5 the text starts half of iconOffset
            // in, with top and bottom padding kept.
            float alpha = brandIcon.getAlpha();
            getEditText().setPadding((int) (iconOffset * alpha),
                    getEditText().getPaddingTop(),
                    getEditText().getPaddingEnd(),
                    getEditText().getPaddingBottom());
        }
    }
}
