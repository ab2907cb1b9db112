/*
 * A three-digit input built on InputWidget. It masks the typed text, accepts only the digits 0 to
 * 9 and shows a help icon at the end of the field. Clicking the icon opens an info dialog filled
 * with the CVV title and description strings.
 */
package com.velvetec.ecomsdk.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.velvetec.ecomsdk.R;

import unnamed.CvvInfoDialog;

public class CvvInputWidget extends InputWidget implements InputWidget.OnEndIconClickListener {

    public CvvInputWidget(Context context) {
        super(context);
    }

    public CvvInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CvvInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This runs from the InputWidget constructor, after the base layout is inflated. The length
     * filter replaces any filters set earlier, and the explicit DigitsKeyListener is applied last,
     * so keystrokes are limited to 0-9.
     */
    @Override
    public void initViews(int layout, AttributeSet attrs) {
        super.initViews(layout, attrs);
        maskInput();
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        getEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        setEndIcon(R.drawable.ic_help, this);
    }

    /**
     * A focus request goes straight to the inner EditText. The direction and rect are ignored.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return getEditText().requestFocus();
    }

    /**
     * Each click builds a new dialog, sets its texts and shows it. The button label is a literal
     * rather than a resource.
     */
    @Override
    public void onEndIconClick(InputWidget iw) {
        CvvInfoDialog dialog = new CvvInfoDialog(getContext());
        dialog.titleView.setText(R.string.dialog_cvv_title);
        dialog.descriptionView.setText(R.string.dialog_cvv_description);
        dialog.buttonView.setText("ok");
        dialog.show();
    }

}
