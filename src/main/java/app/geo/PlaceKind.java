/*
 * Defines three place categories made serializable with kotlinx.serialization. Each constant is
 * encoded by its name under the fixed serial name passed to the factory, so renaming a constant
 * changes the encoded form. The serializer is built on the first call to Companion.serializer()
 * and reused afterwards.
 */
package app.geo;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.EnumsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Serializable
public enum PlaceKind {
   HOME,
   WORK,
   DEFAULT;

   private static final EnumEntries entries;
   public static final PlaceKind.Companion Companion;
   private static final Lazy serializerLazy$delegate;

   private static final KSerializer _init_$lambda$0() {
      return EnumsKt.createSimpleEnumSerializer("com.fenlazo.shared.core.model.PlaceType", values());
   }

   public static final Lazy get_serializerLazy$cp() {
      return serializerLazy$delegate;
   }

   static {
      entries = EnumEntriesKt.enumEntries(values());
      Companion = new PlaceKind.Companion((DefaultConstructorMarker)null);
      // PUBLICATION mode lets racing threads each build a serializer, but every caller then gets
      // the first value stored.
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PlaceKind::_init_$lambda$0);
   }

   public static final class Companion {
      private Companion() {
      }

      private final KSerializer<PlaceKind> getSerializerValue() {
         return (KSerializer<PlaceKind>)PlaceKind.get_serializerLazy$cp().getValue();
      }

      public final KSerializer<PlaceKind> serializer() {
         return this.getSerializerValue();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
