/*
 * Keeps one image URL string in the shared PrefsReader, with a read, a suspending write and a
 * suspending removal, all on the same key.
 */
package app.sync4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.PrefsReader;

public final class UserImageStore {
   private static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final PrefsReader storage;

   public UserImageStore(PrefsReader storage) {
      Intrinsics.checkNotNullParameter(storage, "storage");
      this.storage = storage;
   }

   public final String getImageUrl() {
      // No fallback is applied here. After removeImageUrl, the caller gets whatever the storage
      // reports for a missing key.
      return this.storage.getString("user_image_url");
   }

   public final Object removeImageUrl(Continuation<? super Unit> $completion) {
      Object result = this.storage.remove("user_image_url", $completion);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   /**
    * The URL text is stored as given, and nothing here checks its format.
    */
   public final Object setImageUrl(String url, Continuation<? super Unit> $completion) {
      Object result = this.storage.setString("user_image_url", url, $completion);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   private static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
