/*
 * Stores Int values in a Long SQLDelight column: encode widens through intToLong, and decode
 * narrows through longToInt.
 */
package app.convert;

import app.cash.sqldelight.ColumnAdapter;

public final class IntLongConverter implements ColumnAdapter {
   public static final IntLongConverter INSTANCE = new IntLongConverter();

   private IntLongConverter() {
   }

   @Override
   public Object encode(Object value) {
      return intToLong(((Number) value).intValue());
   }

   @Override
   public Object decode(Object databaseValue) {
      return longToInt(((Number) databaseValue).longValue());
   }

   public Integer longToInt(long databaseValue) {
      // Narrowing keeps only the low 32 bits, so out-of-range values wrap: 4294967297L decodes to
      // 1.
      return (int) databaseValue;
   }

   public Long intToLong(int value) {
      return (long) value;
   }
}
