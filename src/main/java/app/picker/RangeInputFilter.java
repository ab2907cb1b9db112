package app.picker;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the old text with the new input put in place parses as an int within the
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

   // Rejects the edit unless the existing text with the new input put in place parses to a number within the range.
   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      CharSequence text;
      if (start == end) {
         // A deletion is kept, so the field can still be cleared or edited down.
         return null;
      }
      try {
         text = dest.toString();
         StringBuilder builder = (new StringBuilder()).append(text);
         // The input replaces the span from dstart to dend, so edits in the middle or
         // replacements are checked as they will appear.
         text = builder.replace(dstart, dend, source.subSequence(start, end).toString()).toString();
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
