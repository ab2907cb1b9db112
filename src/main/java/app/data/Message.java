/*
 * Holds one message: an int id, start and finish Instants, title and body maps, a url and a review
 * flag, with value equality over all seven fields. MessageAdapters bundles the column adapters for
 * id, start, finish, title and body; url and review have none there. The constructor rejects null
 * for every reference field, which lets hashCode call methods on them without null checks.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;

import kotlinx.datetime.Instant;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class Message {
   private final int id;
   private final Instant start;
   private final Instant finish;
   /**
    * Untyped maps. Equality and hashing defer to the maps' own equals and hashCode, so two
    * messages whose maps hold equal entries compare equal.
    */
   private final Map title;
   private final Map body;
   private final String url;
   private final boolean review;

   public Message(int id, Instant start, Instant finish, Map title, Map body, String url, boolean review) {
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(finish, "finish");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(body, "body");
      Intrinsics.checkNotNullParameter(url, "url");
      this.id = id;
      this.start = start;
      this.finish = finish;
      this.title = title;
      this.body = body;
      this.url = url;
      this.review = review;
   }

   public final int getId() {
      return this.id;
   }

   public final Instant getStart() {
      return this.start;
   }

   public final Instant getFinish() {
      return this.finish;
   }

   public final Map getTitle() {
      return this.title;
   }

   public final Map getBody() {
      return this.body;
   }

   public final String getUrl() {
      return this.url;
   }

   public final boolean getReview() {
      return this.review;
   }

   /**
    * Compares id first and stops at the first differing field. Intrinsics.areEqual tolerates null
    * and otherwise calls equals.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Message)) {
         return false;
      } else {
         Message that = (Message)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.start, that.start)) {
            return false;
         } else if (!Intrinsics.areEqual(this.finish, that.finish)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.body, that.body)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else {
            return this.review == that.review;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields with multiplier 31 in the same order equals checks them, so objects that
      // are equal there produce the same hash. Integer overflow wraps silently, which does no harm
      // to a hash.
      return ((((((Integer.hashCode(this.id) * 31 + this.start.hashCode()) * 31 + this.finish.hashCode()) * 31 + this.title.hashCode()) * 31 + this.body.hashCode()) * 31 + this.url.hashCode()) * 31 + Boolean.hashCode(this.review));
   }

   @Override
   public String toString() {
      return "Message(id=" + this.id + ", start=" + this.start + ", finish=" + this.finish + ", title=" + this.title + ", body=" + this.body + ", url=" + this.url + ", review=" + this.review + ')';
   }

   /**
    * Holds the adapters without applying them. Callers fetch an adapter and run its encode or
    * decode themselves.
    */
   public static final class MessageAdapters {
      private final ColumnAdapter idAdapter;
      private final ColumnAdapter startAdapter;
      private final ColumnAdapter finishAdapter;
      private final ColumnAdapter titleAdapter;
      private final ColumnAdapter bodyAdapter;

      /**
       * Each of the five adapters is required non-null, so a missing one fails at construction
       * rather than at first use.
       */
      public MessageAdapters(ColumnAdapter idAdapter, ColumnAdapter startAdapter, ColumnAdapter finishAdapter, ColumnAdapter titleAdapter, ColumnAdapter bodyAdapter) {
         Intrinsics.checkNotNullParameter(idAdapter, "idAdapter");
         Intrinsics.checkNotNullParameter(startAdapter, "startAdapter");
         Intrinsics.checkNotNullParameter(finishAdapter, "finishAdapter");
         Intrinsics.checkNotNullParameter(titleAdapter, "titleAdapter");
         Intrinsics.checkNotNullParameter(bodyAdapter, "bodyAdapter");
         this.idAdapter = idAdapter;
         this.startAdapter = startAdapter;
         this.finishAdapter = finishAdapter;
         this.titleAdapter = titleAdapter;
         this.bodyAdapter = bodyAdapter;
      }

      public final ColumnAdapter getIdAdapter() {
         return this.idAdapter;
      }

      public final ColumnAdapter getStartAdapter() {
         return this.startAdapter;
      }

      public final ColumnAdapter getFinishAdapter() {
         return this.finishAdapter;
      }

      public final ColumnAdapter getTitleAdapter() {
         return this.titleAdapter;
      }

      public final ColumnAdapter getBodyAdapter() {
         return this.bodyAdapter;
      }
   }
}
