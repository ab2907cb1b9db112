/*
 * Enumerates nine transport kinds, each carrying a lowercase text key that getWireName returns. A
 * kotlinx.serialization enum serializer is created lazily and shared. The companion's serializer()
 * reads the lazy holder returned by getSerializerLazy, so the first call builds the serializer and
 * later calls reuse it.
 */
package app.model.transport;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.EnumsKt;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Serializable
public enum TransportKey {
   BUS("bus"),
   TROL("trol"),
   TRAM("tram"),
   TRAIN("train"),
   METRO("metro"),
   BOAT("boat"),
   MARSHRUTKA("marshrutka"),
   LIGHT_RAIL("light-rail"),
   MONORAIL("monorail");

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   public static final TransportKey.Companion Companion = new TransportKey.Companion(null);
   // The serializer is built on first use
   private static final Lazy serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> serializerLazy$lambda$0());
   private final String wireName;

   private TransportKey(String wireName) {
      this.wireName = wireName;
   }

   private static final KSerializer serializerLazy$lambda$0() {
      // The serial-name array and the annotation array each need one slot per entry of values(),
      // in declaration order. Adding an enum entry therefore needs a new slot in both arrays. The
      // serial names are separate from wireName.
      return EnumsKt.createAnnotatedEnumSerializer("com.fenlazo.shared.core.model.transport.TransportKey", values(),
            new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8"},
            new Annotation[][]{null, null, null, null, null, null, null, null, null}, null);
   }

   public static final Lazy getSerializerLazy() {
      return serializerLazy$delegate;
   }

   public final String getWireName() {
      return this.wireName;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      private final KSerializer getSerializer() {
         // getValue runs the builder only on the first read; later calls return the stored
         // serializer.
         return (KSerializer) TransportKey.getSerializerLazy().getValue();
      }

      public final KSerializer serializer() {
         return this.getSerializer();
      }
   }
}
