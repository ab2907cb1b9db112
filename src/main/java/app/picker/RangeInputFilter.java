package app.picker;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the old text with the new input appended parses as an int within the
 * bounds, inclusive.
 */
final class RangeInputFilter implements InputFilter {
   private final int min;
   private final int max;

   public RangeInputFilter(int min, int max) {
      this.min = min;
      this.max = max;
   }

   // The bounds may be given in either order.
   private final boolean inRange(int min, int max, int value) {
      // Example: bounds (50, 1) accept 1 to 50 the same as (1, 50).
      return max > min ? min <= value && value <= max : max <= value && value <= min;
   }

   // Rejects the edit unless the existing text followed by the new input parses to a number within the range.
   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      CharSequence text;
      try {
         text = dest.toString();
         StringBuilder builder = (new StringBuilder()).append(text);
         // The input is always appended, whatever dstart and dend say, so edits in the middle or
         // replacements are checked as if typed at the end.
         text = builder.append(source).toString();
         int value = Integer.parseInt(text.toString());
         if (!this.inRange(this.min, this.max, value)) {
            text = "";
            return text;
         }
      } catch (NumberFormatException e) {
         // Empty, non-numeric or overflowing text is rejected too, so the field can't be cleared
         // by this path.
         text = "";
         return text;
      }

      // Null tells the framework to keep the input unchanged.
      text = null;
      return text;
   }
}
