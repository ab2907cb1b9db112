/*
 * A labelled single-line text field built in a FrameLayout from an EditText, a hint label, a
 * divider, an error label, an optional end icon and a block overlay shown while the field is
 * disabled. The hint animates between sitting in the field at text size and a smaller raised
 * position. Checking is delegated to a ValidateListener: text changes, focus loss, attach and
 * state restore call validate, which sets the valid flag and may show the error, and then
 * notifyValidateListener. Only the text is saved with the view state, since the EditText's own
 * saving is turned off.
 */
package com.velvetec.ecomsdk.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velvetec.ecomsdk.R;
import com.velvetec.ecomsdk.data.style.EditTextStyle;

import java.lang.reflect.Field;

import unnamed.MoneyUtils;
import unnamed.StringUtils;

public class InputWidget extends FrameLayout implements
        ValueAnimator.AnimatorUpdateListener,
        View.OnFocusChangeListener, View.OnClickListener, TextWatcher {

    public interface OnEndIconClickListener {
        void onEndIconClick(InputWidget iw);
    }

    /**
     * While this is false, animateHint does nothing. initViews turns it on just before the first
     * hint placement.
     */
    public boolean hintAnimationEnabled;

    /**
     * This mirrors the last show argument accepted by animateHint. True means the hint sits inside
     * the field at the EditText's text size.
     */
    public boolean hintFloated;
    /**
     * This is the hint label's own size, read before initViews enlarges it. It is the size at
     * animator value 0.
     */
    public float hintTextSize;
    /**
     * The offset_small dimension in pixels. onMeasure uses half of it as top padding and all of it
     * as bottom padding.
     */
    public int spacing;

    /**
     * Losing focus validates only while this is 0. Nothing in this class changes it.
     */
    public int validationLock = 0;
    public boolean valid;
    /**
     * When this is true, empty text is never valid, whatever checkText returns.
     */
    public boolean requiredField = true;

    /**
     * hintOffset is the hint's top padding at animator value 1; errorOffset is how far the error
     * label slides up when hidden.
     */
    public float hintOffset;
    public float errorOffset;

    /**
     * This is set on detach and never cleared in this class. From then on, validate, setError and
     * notifyValidateListener return early, even after a later reattach.
     */
    public boolean detached = false;

    public EditText editText;
    public View divider;
    public TextView errorText;
    public TextView hintText;
    public View blockView;

    public ImageView endIcon;
    public OnEndIconClickListener endIconListener;

    public int hintColor;
    public int textColor;
    public int errorColor;

    public ValidateListener validateListener;

    /**
     * A single animator serves both hint directions; animateHint sets its range before each run.
     */
    public ValueAnimator hintAnimator;

    public void setAmountText(double amount) {
        String amountFormatted = MoneyUtils.amountFormat.format(amount);
        setText(amountFormatted);
    }

    /**
     * With a listener, the whole widget becomes clickable, long clicks are turned off, and clicks
     * on the EditText are forwarded as clicks on the widget. With null, all of this is reversed
     * and the EditText's click listener is cleared.
     */
    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(listener);

        boolean clickable = listener != null;
        setAddStatesFromChildren(clickable);
        setClickable(clickable);

        setLongClickable(!clickable);

        getEditText().setClickable(clickable);
        getEditText().setLongClickable(!clickable);

        getEditText().setOnClickListener(!clickable ? null : view -> invokeClick(clickable, listener, view));
    }

    private void invokeClick(boolean clickable, OnClickListener listener, View view) {
        // Forwards edit text clicks to the widget's own listener
        if (clickable) listener.onClick(this);
    }

    /**
     * Returning false lets alpha animations on this view skip an offscreen buffer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    public InputWidget(Context context) {
        super(context);
        initViews(R.layout.widget_input, null);
    }

    public InputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(R.layout.widget_input, attrs);
    }

    public InputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(R.layout.widget_input, attrs);
    }

    /**
     * This is called from every constructor while the superclass is still constructing, so an
     * override runs before the subclass's own field initializers. Views must be found before the
     * attributes are applied, because the attribute steps write to them.
     */
    public void initViews(int layout, AttributeSet attrs) {
        Context context = getContext();
        Resources resources = getResources();

        inflate(context, layout, this);

        editText = findViewById(R.id.etxt_input_widget);
        blockView = findViewById(R.id.block_input_widget);
        divider = findViewById(R.id.divider_input_widget);
        errorText = findViewById(R.id.txt_input_widget_error);
        hintText = findViewById(R.id.txt_input_widget_hint);
        endIcon = findViewById(R.id.btn_input_widget_end);

        spacing = (int) resources.getDimension(R.dimen.offset_small);

        float hintOffsetHorizontal = resources.getDimension(R.dimen.etxt_widget_offset_horizontal);
        errorOffset = resources.getDimension(R.dimen.offset_tiny);
        hintOffset = resources.getDimension(R.dimen.offset_larger);

        hintAnimator = new ValueAnimator();
        hintAnimator.removeAllUpdateListeners();
        hintAnimator.removeAllListeners();
        hintAnimator.addUpdateListener(this);

        // attrs is null for the one-argument constructor; the default colours and sizes given
        // below then apply.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.InputWidget);
        try {
            String hint = ta.getString(R.styleable.InputWidget_android_hint);
            setHint(hint);
            hintColor = ta.getColor(R.styleable.InputWidget_hintTextColor, ContextCompat.getColor(getContext(), R.color.grey_medium));
            int imeOptions = ta.getInt(R.styleable.InputWidget_android_imeOptions, 0);
            editText.setImeOptions(imeOptions);

            hintText.setTextColor(hintColor);
            textColor = ta.getColor(R.styleable.InputWidget_android_textColor, ContextCompat.getColor(getContext(), R.color.grey_black));
            editText.setTextColor(textColor);
            errorColor = ta.getColor(R.styleable.InputWidget_errorTextColor, ContextCompat.getColor(getContext(), R.color.primary));
            errorText.setTextColor(errorColor);

            int textSize = ta.getDimensionPixelSize(R.styleable.InputWidget_android_textSize,
                    getResources().getDimensionPixelSize(R.dimen.text_large));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // The layout editor's preview skips the typeface and font-padding changes.
            if (!isInEditMode()) {
                Typeface typeface = Typeface.create("sans-serif", Typeface.NORMAL);
                editText.setTypeface(typeface);
                errorText.setTypeface(typeface);
                errorText.setIncludeFontPadding(false);
                hintText.setTypeface(typeface);
                hintText.setIncludeFontPadding(false);
            }

        } finally {
            ta.recycle();
        }

        editText.setIncludeFontPadding(false);
        editText.setLinkTextColor(Color.TRANSPARENT);
        editText.setSingleLine();
        editText.setEllipsize(TextUtils.TruncateAt.END);
        editText.setHorizontalFadingEdgeEnabled(true);
        editText.setFadingEdgeLength((int) resources.getDimension(R.dimen.offset_regular));

        // The hint animation is enabled first, because otherwise animateHint would return at once.
        // The hint is then placed in the field with zero duration, after the 50 ms start delay,
        // and the error label is hidden instantly if it already has text.
        setHintColorAnimationEnabled(true);
        animateHint(true, false);
        animateError(false, false);

        editText.setOnFocusChangeListener(this);
        editText.addTextChangedListener(this);
        try {
            // The cursor drawable is set through TextView's private mCursorDrawableRes field. Any
            // failure is printed, and the cursor drawable is then left unchanged.
            Field declaredField = TextView.class.getDeclaredField("mCursorDrawableRes");
            declaredField.setAccessible(true);
            declaredField.set(editText, R.drawable.cursor_etxt_widget);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The EditText does not save its own state; the text comes back through InputWidgetState
        // instead.
        editText.setSaveEnabled(false);
        // The label's own size must be read before it is overwritten with the EditText size, or
        // hintTextSize would lose the small end of the animation.
        hintTextSize = hintText.getTextSize();
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getTextSize());
    }

    public void setHintColorAnimationEnabled(boolean enabled) {
        hintAnimationEnabled = enabled;
    }

    public String getText() {
        return String.valueOf(editText.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Passing true means typing never shows the error label, but valid is still updated and the
     * listener notified on every edit.
     */
    @Override
    public void afterTextChanged(Editable s) {
        validate(true);
        notifyValidateListener();
    }

    /**
     * setEnabled(false) returns early when the widget is already disabled, so the overlay and
     * labels are set directly here to reach the same state either way.
     */
    public void resetState() {
        ((MarginLayoutParams) editText.getLayoutParams()).bottomMargin = 0;
        ((MarginLayoutParams) endIcon.getLayoutParams()).bottomMargin = 0;
        blockView.setVisibility(VISIBLE);
        divider.setVisibility(INVISIBLE);
        errorText.setVisibility(GONE);
        this.setEnabled(false);
    }

    /**
     * With a null listener, the icon is still shown but its clicks are removed. This keeps
     * endIconListener non-null whenever onClick can be reached.
     */
    public void setEndIcon(int iconResId, OnEndIconClickListener listener) {
        endIcon.setImageResource(iconResId);
        endIcon.setVisibility(View.VISIBLE);
        this.endIconListener = listener;
        this.endIcon.setOnClickListener(listener == null ? null : this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_input_widget_end) {
            endIconListener.onEndIconClick(this);
        }
    }

    /**
     * Gaining focus raises the hint, hides the error and colours the divider with the text colour.
     * Losing focus returns the hint to the field only if the text is blank. The divider gets the
     * hint colour before validation, so an error colour set by validate wins.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            animateHint(false, true);
            animateError(false, true);
            divider.setBackgroundColor(textColor);
        } else {
            animateHint(StringUtils.isBlank(getText()), true);
            divider.setBackgroundColor(hintColor);
            if (validationLock == 0) {
                validate(false);
                notifyValidateListener();
            }
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public String getHint() {
        return hintText.getText().toString();
    }

    /**
     * A colour of -1 or a font of 0 keeps the current value. changeDividerColor only controls
     * tinting of the end icon; the divider always takes the new hint colour.
     */
    public void applyStyle(EditTextStyle style, boolean changeDividerColor) {
        if (style == null) return;
        if (style.getHintTextColor() != -1) {
            hintColor = style.getHintTextColor();
            hintText.setTextColor(hintColor);
            divider.setBackgroundColor(hintColor);
            if (changeDividerColor) endIcon.setColorFilter(hintColor);
        }
        if (style.getErrorTextColor() != -1) {
            errorColor = style.getErrorTextColor();
            errorText.setTextColor(style.getErrorTextColor());
        }
        if (style.getTextColor() != -1) {
            textColor = style.getTextColor();
            editText.setTextColor(style.getTextColor());
        }

        if (style.getTextFont() != 0) {
            editText.setTypeface(ResourcesCompat.getFont(getContext(), style.getTextFont()));
        }

        if (style.getHintFont() != 0) {
            hintText.setTypeface(ResourcesCompat.getFont(getContext(), style.getHintFont()));
        }

        if (style.getErrorFont() != 0) {
            errorText.setTypeface(ResourcesCompat.getFont(getContext(), style.getErrorFont()));
        }
    }

    public void setStyle(EditTextStyle style) {
        applyStyle(style, true);
    }

    public void setOnValidateListener(ValidateListener validateListener) {
        this.validateListener = validateListener;
    }

    /**
     * Setting the text fires afterTextChanged, so this also runs validate(true) and notifies the
     * listener.
     */
    public void setEditTextValue(String value) {
        editText.setText(value);
    }

    public void setErrorText(String error) {
        errorText.setText(error);
    }

    /**
     * Nothing happens when the state is unchanged. Otherwise, the EditText's enabled and focusable
     * flags are synced, and the block overlay is shown only while the widget is disabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (isEnabled() == enabled) return;
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
        editText.setFocusable(enabled);
        editText.setFocusableInTouchMode(enabled);
        setFocusable(enabled);
        blockView.setVisibility(enabled ? GONE : VISIBLE);
    }

    public void setGravity(int gravity) {
        hintText.setGravity(gravity);
        editText.setGravity(gravity);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setHint(String hint) {
        hintText.setText(hint);
    }

    /**
     * The hint goes into the field for blank text and is raised otherwise. Validation runs through
     * afterTextChanged.
     */
    public void setText(String text) {
        setEditTextValue(text);
        animateHint(StringUtils.isBlank(text), true);
    }

    public boolean isValid() {
        return valid;
    }

    public void setIsValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Every non-digit is removed, so for example "4111 1111" becomes "41111111".
     */
    public String getRawCardNumber() {
        return StringUtils.stripNonDigits(getText());
    }

    /**
     * With no listener, or after detach, valid keeps its old value. The error is shown only when
     * checkText fails, the text is not blank and cancelIfEmpty is false. For example, rejected
     * text "12" on focus loss turns the divider to the error colour, while a required empty field
     * is simply marked invalid.
     */
    public void validate(boolean cancelIfEmpty) {
        if (validateListener == null) return;
        if (detached) return;

        String text = getText();
        boolean valid = validateListener.checkText(this, text);

        if (!valid && !StringUtils.isBlank(getText()) && !cancelIfEmpty) {
            divider.setBackgroundColor(errorColor);
            animateError(true, true);
        }

        this.valid = !(requiredField && text.length() == 0) && valid;
    }

    /**
     * Nothing animates while the error label is blank, so an empty message is never shown. Hidden
     * means alpha 0 and raised by errorOffset, reached in 150 ms or at once.
     */
    public void animateError(boolean show, boolean animated) {
        if (errorText != null && !StringUtils.isBlank(errorText.getText()))
            errorText.animate()
                    .setDuration(animated ? 150 : 0)
                    .alpha(show ? 1 : 0)
                    .translationY(!show ? -errorOffset : 0)
                    .withLayer();
    }

    /**
     * Unlike afterTextChanged, this passes false, so a failing non-blank value shows its error.
     */
    public void revalidate() {
        validate(false);
        notifyValidateListener();
    }

    /**
     * The padding is reapplied on every measure with the side padding kept; for example, a spacing
     * of 16 px gives 8 px on top and 16 px at the bottom.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        EditText editText = getEditText();

        int paddingRight = editText.getPaddingRight();
        int paddingLeft = editText.getPaddingLeft();
        editText.setPadding(paddingLeft, (int) (0.5f * spacing), paddingRight, spacing);
    }

    /**
     * Setting the same non-blank text again fires the text watchers, and revalidate then shows any
     * error for it. Blank text is left untouched.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        String text = getText();
        if (!StringUtils.isBlank(text)) {
            setEditTextValue(text);
            revalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return editText.requestFocus();
    }

    /**
     * The widget is marked invalid and the listener notified before the message is shown. A null
     * or blank message therefore marks the field invalid without showing anything.
     */
    public void setError(CharSequence error) {
        if (null == errorText) return;

        if (detached) return;

        valid = false;
        if (validateListener != null) {
            validateListener.onValidationChanged(this);
        }

        errorText.setText(error);
        animateError(true, true);
    }

    @Override
    public boolean isFocused() {
        return editText.isFocused();
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        editText.clearFocus();
    }

    /**
     * The value interpolates both size and offset. For example, a 12 px hint, an 18 px EditText
     * and value 0.5 give a 15 px hint with half of hintOffset as top padding.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (hintText == null) return;

        float value = (float) animation.getAnimatedValue();
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize + (editText.getTextSize() - hintTextSize) * value);
        hintText.setPadding(
                hintText.getPaddingLeft(),
                (int) (hintOffset * value),
                hintText.getPaddingRight(),
                hintText.getPaddingBottom()
        );
    }

    /**
     * Nothing happens while animation is disabled or when the hint is already in the requested
     * position. Showing cancels a running run and starts after 50 ms; hiding starts at once. Each
     * run covers its full range from the start value.
     */
    public final void animateHint(boolean show, boolean animated) {
        if (!hintAnimationEnabled) return;

        if (hintFloated == show) return;

        hintFloated = show;

        if (show) {
            hintAnimator.cancel();
        }
        hintAnimator.setStartDelay(show ? 50 : 0);
        hintAnimator.setDuration(animated ? 100 : 0);
        if (show) {
            hintAnimator.setFloatValues(0, 1);
        } else {
            hintAnimator.setFloatValues(1, 0);
        }
        hintAnimator.start();
    }

    /**
     * setRawInputType changes only the content type, so the key listener and filters already set
     * stay in place.
     */
    public void maskInput() {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText.setRawInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /**
     * A null length keeps the current filters; any other value replaces all of them with a single
     * length filter.
     */
    public void setMaxLength(Integer length) {
        if (length != null) {
            InputFilter[] editFilters = {new InputFilter.LengthFilter(length)};
            editText.setFilters(editFilters);
        }
    }

    public final void notifyValidateListener() {
        if (detached) return;
        if (validateListener != null) {
            validateListener.onValidationChanged(this);
        }
    }

    public interface ValidateListener {
        void onValidationChanged(InputWidget layout);

        boolean checkText(InputWidget layout, String text);
    }

    /**
     * Only the text is stored. The Parcel constructor reads the superclass state and then the
     * string, in the same order writeToParcel writes them.
     */
    public static class InputWidgetState extends BaseSavedState {
        public String text;

        public InputWidgetState(Parcel superState) {
            super(superState);
            text = superState.readString();
        }

        public InputWidgetState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }

        public static final Creator<InputWidgetState> CREATOR = new Creator() {
            public InputWidgetState createFromParcel(Parcel in) {
                return new InputWidgetState(in);
            }

            public InputWidgetState[] newArray(int size) {
                return new InputWidgetState[size];
            }
        };
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        InputWidgetState ss = new InputWidgetState(superState);
        ss.text = getText();
        return ss;
    }

    /**
     * revalidate runs on the current text before the saved text is restored. The setText that
     * follows triggers validate(true) through afterTextChanged. State of any other type is passed
     * to the superclass unchanged.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        revalidate();

        if (!(state instanceof InputWidgetState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        InputWidgetState ss = (InputWidgetState) state;

        super.onRestoreInstanceState(ss.getSuperState());
        setText(ss.text);
    }

}
