/*
 * Holds the user's name as a string in the shared PrefsReader under a single key. The name is read
 * directly and changed only through the suspending write and remove calls.
 */
package app.sync4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.PrefsReader;

public final class UserNameStore {
   private static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final PrefsReader storage;

   public UserNameStore(PrefsReader storage) {
      Intrinsics.checkNotNullParameter(storage, "storage");
      this.storage = storage;
   }

   public final String getUserName() {
      return this.storage.getString("user_name");
   }

   /**
    * Removing deletes the key itself, so a later getUserName gets the storage's missing-key result
    * instead of the old name.
    */
   public final Object removeUserName(Continuation<? super Unit> $completion) {
      Object result = this.storage.remove("user_name", $completion);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   /**
    * Each call overwrites any name stored before.
    */
   public final Object setUserName(String userName, Continuation<? super Unit> $completion) {
      Object result = this.storage.setString("user_name", userName, $completion);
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
