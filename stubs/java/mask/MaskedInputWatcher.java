/* Stand-in for the redmadrobot input-mask library (com.redmadrobot:input-mask-android, not served here), under the name the tree gives its MaskedTextChangedListener: mask.MaskedInputWatcher. Only what the tree calls: Companion.install(field, format, callback), which masks the field as the user types. A format is fixed characters and [brackets] of slots: 0 a digit, 9 an optional digit, A/a a letter, _ a letter or digit; "[0000] [0000]" makes "12345" into "1234 5". The callback gets whether every required slot is filled, the slots' characters alone and the formatted text. */
package mask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class MaskedInputWatcher implements TextWatcher {
    public static final Companion Companion = new Companion();

    public interface ValueCallback {
        void onValueChanged(boolean complete, String extractedValue, String formattedValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public MaskedInputWatcher install(EditText field, String format, ValueCallback callback) {
            MaskedInputWatcher watcher = new MaskedInputWatcher(field, format, callback);
            field.addTextChangedListener(watcher);
            return watcher;
        }
    }

    private final EditText field;
    private final ValueCallback callback;
    /** One entry per position: a slot character (0 9 A a _) with slot[i] true, or a fixed character. */
    private final List<Character> chars = new ArrayList<>();
    private final List<Boolean> slot = new ArrayList<>();
    private boolean editing;

    private MaskedInputWatcher(EditText field, String format, ValueCallback callback) {
        this.field = field;
        this.callback = callback;
        boolean inBrackets = false;
        for (char c : format.toCharArray()) {
            if (c == '[' || c == ']') {
                inBrackets = c == '[';
            } else {
                chars.add(c);
                slot.add(inBrackets);
            }
        }
    }

    private static boolean fits(char slotChar, char c) {
        switch (slotChar) {
            case '0':
            case '9':
                return Character.isDigit(c);
            case 'A':
            case 'a':
                return Character.isLetter(c);
            default:
                return Character.isLetterOrDigit(c);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        String input = s.toString();
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        StringBuilder pendingFixed = new StringBuilder();
        int in = 0;
        int pos = 0;
        // With the library's default autocomplete, fixed characters that follow the last filled
        // slot are written at once ("1234" becomes "1234 "), while this loop holds them back until
        // a later slot is filled.
        for (; pos < chars.size() && in < input.length(); pos++) {
            char m = chars.get(pos);
            if (!slot.get(pos)) {
                // Fixed characters are written only once a slot after them gets a character.
                pendingFixed.append(m);
                if (input.charAt(in) == m) {
                    in++;
                }
                continue;
            }
            while (in < input.length() && !fits(m, input.charAt(in))) {
                in++;
            }
            if (in < input.length()) {
                formatted.append(pendingFixed).append(input.charAt(in));
                extracted.append(input.charAt(in));
                pendingFixed.setLength(0);
                in++;
            } else {
                break;
            }
        }
        boolean complete = true;
        for (int i = pos; i < chars.size(); i++) {
            // Only 9 counts as optional here, while the library also treats a and - as optional,
            // so a field ending in optional letter slots never reports complete here.
            if (slot.get(i) && chars.get(i) != '9') {
                complete = false;
            }
        }
        String text = formatted.toString();
        if (!text.equals(input)) {
            editing = true;
            s.replace(0, s.length(), text);
            editing = false;
            // The caret always goes to the end here, while the library places it from the mask
            // result, so an edit in the middle keeps its place there.
            field.setSelection(text.length());
        }
        callback.onValueChanged(complete, extracted.toString(), text);
    }
}
