package app.banner;

import app.state.StoreHost;

import kotlin.jvm.internal.Intrinsics;

public interface BannerStore extends StoreHost {
   /**
    * Immutable. The constructor rejects a null header, description or url, so callers may read
    * getUrl().length() without a null check.
    */
   public static final class BannerItem {
      private final int id;
      private final String header;
      private final String description;
      private final String url;
      private final boolean review;

      public final int getId() {
         return this.id;
      }

      public final String getHeader() {
         return this.header;
      }

      public final String getDescription() {
         return this.description;
      }

      public final String getUrl() {
         return this.url;
      }

      public final boolean isReview() {
         return this.review;
      }

      public BannerItem(int id, String header, String description, String url, boolean review) {
         Intrinsics.checkNotNullParameter(header, "header");
         Intrinsics.checkNotNullParameter(description, "description");
         Intrinsics.checkNotNullParameter(url, "url");
         this.id = id;
         this.header = header;
         this.description = description;
         this.url = url;
         this.review = review;
      }

      public boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof BannerStore.BannerItem)) {
            return false;
         } else {
            BannerStore.BannerItem item = (BannerStore.BannerItem)other;
            if(this.id != item.id) {
               return false;
            } else if(!Intrinsics.areEqual(this.header, item.header)) {
               return false;
            } else if(!Intrinsics.areEqual(this.description, item.description)) {
               return false;
            } else if(!Intrinsics.areEqual(this.url, item.url)) {
               return false;
            } else if(this.review != item.review) {
               return false;
            } else {
               return true;
            }
         }
      }

      public int hashCode() {
         // Folds all five fields with multiplier 31 in declaration order, matching the fields
         // equals compares.
         return (((this.id * 31 + this.header.hashCode()) * 31 + this.description.hashCode()) * 31 + this.url.hashCode()) * 31 + Boolean.hashCode(this.review);
      }

      public String toString() {
         return "Item(id=" + this.id + ", header=" + this.header + ", description=" + this.description + ", url=" + this.url + ", review=" + this.review + ")";
      }
   }

   /**
    * Every action carries only a banner id. equals checks the exact class, so OpenBanner and
    * CloseBanner with the same id are never equal.
    */
   public interface BannerAction {
      public static final class OpenBanner implements BannerStore.BannerAction {
         private final int id;

         public final int getId() {
            return this.id;
         }

         public OpenBanner(int id) {
            this.id = id;
         }

         public boolean equals(Object other) {
            if(this == other) {
               return true;
            } else if(!(other instanceof BannerStore.BannerAction.OpenBanner)) {
               return false;
            } else {
               BannerStore.BannerAction.OpenBanner action = (BannerStore.BannerAction.OpenBanner)other;
               return this.id == action.id;
            }
         }

         public int hashCode() {
            // The hash is the id itself. For example, OpenBanner(5) and CloseBanner(5) both hash
            // to 5, but equals still tells them apart.
            return this.id;
         }

         public String toString() {
            return "Open(id=" + this.id + ")";
         }
      }

      public static final class CloseBanner implements BannerStore.BannerAction {
         private final int id;

         public final int getId() {
            return this.id;
         }

         public CloseBanner(int id) {
            this.id = id;
         }

         public boolean equals(Object other) {
            if(this == other) {
               return true;
            } else if(!(other instanceof BannerStore.BannerAction.CloseBanner)) {
               return false;
            } else {
               BannerStore.BannerAction.CloseBanner action = (BannerStore.BannerAction.CloseBanner)other;
               return this.id == action.id;
            }
         }

         public int hashCode() {
            return this.id;
         }

         public String toString() {
            return "Close(id=" + this.id + ")";
         }
      }
   }
}
