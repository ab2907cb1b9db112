/*
 * An immutable pair of an int id and an int userIndex with value equality, so instances with equal
 * fields are equal and hash alike.
 */
package app.data;

public final class GetListIndex {
   private final int id;
   private final int userIndex;

   public GetListIndex(int id, int userIndex) {
      this.id = id;
      this.userIndex = userIndex;
   }

   @Override
   public String toString() {
      return "GetListIndex(id=" + this.id + ", userIndex=" + this.userIndex + ')';
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the value itself, so id 2 with userIndex 5 hashes to 2*31+5 = 67.
      return Integer.hashCode(this.id) * 31 + Integer.hashCode(this.userIndex);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetListIndex)) {
         return false;
      } else {
         GetListIndex that = (GetListIndex)other;
         if (this.id != that.id) {
            return false;
         } else {
            return this.userIndex == that.userIndex;
         }
      }
   }

   public final int getId() {
      return this.id;
   }

   public final int getUserIndex() {
      return this.userIndex;
   }
}
