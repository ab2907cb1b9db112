/*
 * An expiry-date field that keeps its text in an MM/YY shape. initViews caps the text at five
 * characters and allows digits and the slash. The DateTextWatcher, attached in onAttachedToWindow,
 * rewrites the whole text after every change: it strips slashes, pads a lone first digit, clamps
 * month and year, puts the slash back and places the cursor. The watcher raises its updating flag
 * around its own setText, so the change it causes is not processed again.
 */
package com.velvetec.ecomsdk.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import unnamed.StringUtils;

import util.RangeUtils;

public class ExpireDateInputWidget extends InputWidget {

    /**
     * There is one watcher per widget, which lets the remove-then-add on attach keep it registered
     * exactly once.
     */
    public final DateTextWatcher dateWatcher = new DateTextWatcher();

    public ExpireDateInputWidget(Context context) {
        super(context);
    }

    public ExpireDateInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpireDateInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews(int layout, AttributeSet attrs) {
        super.initViews(layout, attrs);
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        getEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789/"));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the watcher first stops repeated attaches from stacking duplicate listeners.
        getEditText().removeTextChangedListener(dateWatcher);
        getEditText().addTextChangedListener(dateWatcher);
    }

    public class DateTextWatcher implements TextWatcher {

        /**
         * prevStart and prevLength record where the pending edit begins and how many characters it
         * inserts (0 for a pure deletion). onTextChanged uses them to tell typing from deleting.
         */
        public int prevStart;
        public int prevLength;
        /**
         * This flag is true only while the watcher writes its own result back to the field.
         */
        public boolean updating;

        public String[] parts = new String[2];

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Position capture is skipped during the watcher's own rewrite, so that rewrite does
            // not overwrite the user's edit position.
            if (updating) return;
            prevStart = start;
            prevLength = after;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (updating) return;

            // The watcher works on digits only; for example, "12/3" becomes "123".
            String exclusive = s.toString().replaceAll("/", "");

            // A single digit typed into an empty field: 2 to 9 cannot start a month, so "5"
            // becomes "05". prevLength grows by one so the cursor lands after the padding. A "0"
            // or "1" is kept as typed.
            if (exclusive.length() == 1 && prevStart == 0 && prevLength == 1) {
                char c = exclusive.charAt(0);
                if (c != '0' && c != '1') {
                    exclusive = "0" + exclusive;
                    prevLength += 1;
                }
            } else if (exclusive.length() == 2 && prevStart == 2 && prevLength == 0) {
                exclusive = exclusive.substring(0, 1);
            }

            String[] amount = new String[2];
            // The first two digits form the month and the rest the year: "0526" splits into "05"
            // and "26", while "1" splits into "1" and "".
            if (exclusive.length() >= 2) {
                amount[0] = exclusive.substring(0, 2);
                amount[1] = exclusive.substring(2);
            } else {
                amount[0] = exclusive;
                amount[1] = "";
            }
            this.parts = amount;

            boolean clamped = false;
            String mm = parts[0];
            boolean sane = false;
            if (mm != null) {
                try {
                    int i = Integer.parseInt(mm);
                    if (i > 0 && i <= 12) sane = true;
                } catch (NumberFormatException ignore) {
                }
            }
            // Any month outside 1..12 goes through RangeUtils.clamp with bounds 0 and 12. An empty
            // month fails to parse, the exception is printed and the month stays empty. clamped is
            // set either way, which suppresses the length-based slash below.
            if (!sane) {
                try {
                    int clamp = RangeUtils.clamp(Integer.parseInt(parts[0]), 0, 12);
                    parts[0] = String.valueOf(clamp);
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                clamped = true;
            }

            StringBuilder formatted = new StringBuilder();
            formatted.append(parts[0]);
            // A slash follows the month when the month has two characters, the edit inserted text
            // and the month was not rewritten, or when more than two digits exist. Typing "1" then
            // "2" gives "12/"; deleting back to "12" (prevLength 0) leaves no slash.
            if ((parts[0].length() == 2 && prevLength > 0 && !clamped) || exclusive.length() > 2) {
                formatted.append("/");
            }

            sane = false;
            // A blank year skips the check, so the clamp step below parses "", fails, prints the
            // exception and leaves the year empty. A year above 50 is passed through
            // RangeUtils.clamp with bounds 0 and 50.
            if (!StringUtils.isBlank(parts[1])) {
                try {
                    int i = Integer.parseInt(parts[1]);
                    if (i <= 50) sane = true;
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
            }
            if (!sane) {
                try {
                    String year = String.valueOf(RangeUtils.clamp(Integer.parseInt(parts[1]), 0, 50));
                    parts[1] = year;
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
            }
            formatted.append(parts[1]);

            String str = formatted.toString();
            int length = str.length();
            // The cursor goes to the end of the inserted text, plus one when the edit spans
            // position 2, so it steps over the slash. For example, typing the second month digit
            // gives start 1 and length 1, so 1+1+1 = 3, just after "12/".
            int selection = prevStart + prevLength + (prevStart <= 2 && prevStart + prevLength >= 2 ? 1 : 0);
            // A deletion at position 3 steps back one. For example, backspacing the "3" of "12/3"
            // yields "12" with the cursor at 2.
            if (prevLength == 0 && prevStart == 3) {
                --selection;
            }
            selection = Math.max(0, Math.min(selection <= length ? selection : length, str.length()));

            // While updating is true, the nested callbacks triggered by setText return early.
            // setText also moves the hint, and any failure from setSelection is printed instead of
            // thrown.
            updating = true;
            setText(str);
            try {
                getEditText().setSelection(selection);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            updating = false;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }
}
