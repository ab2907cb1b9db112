/*
 * Stores a city as an int in the shared PrefsReader and reads it back unchanged.
 */
package app.sync4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.PrefsReader;

public final class UserCityStore {
   private static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final PrefsReader storage;

   public UserCityStore(PrefsReader storage) {
      Intrinsics.checkNotNullParameter(storage, "storage");
      this.storage = storage;
   }

   public final Integer getUserCity() {
      // Unlike the launch counter, no default is substituted. Null means no city has been saved,
      // so callers must handle it.
      return this.storage.getInt("user_city");
   }

   /**
    * The int is written as given, with no range check. The suspend marker from storage is passed
    * through when the write has not finished.
    */
   public final Object setUserCity(int city, Continuation<? super Unit> $completion) {
      Object result = this.storage.setInt("user_city", city, $completion);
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
