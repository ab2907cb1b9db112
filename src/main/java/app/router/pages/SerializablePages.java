/*
 * Holds a list of items and a selected index, with the kotlinx.serialization code that writes and
 * reads them as a two-element structure. Companion.serializer takes a serializer for the item type
 * and builds a $serializer. That serializer wraps the item serializer in an ArrayListSerializer
 * for element 0 and uses an int for element 1. serialize opens a structure and hands the writing
 * to write$Self. deserialize records in a bitmask which elements it read and passes that mask to
 * the marker constructor, which throws if either element is absent.
 */
package app.router.pages;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
final class SerializablePages<C> {
   /**
    * Element 0 of the encoded form; its entries are of type C and are written with the item
    * serializer the $serializer was built with.
    */
   private final List items;
   private final int selectedIndex;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Used only by the marker constructor to name the missing field in its exception; it declares
    * the same serial name and element names as the serializer's own descriptor.
    */
   private static final SerialDescriptor cachedDescriptor;

   static {
      PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.arkivanov.decompose.router.pages.SerializablePages", null, 2);
      descriptor.addElement("items", false);
      descriptor.addElement("selectedIndex", false);
      cachedDescriptor = descriptor;
   }

   /**
    * Bit 0 of seen0 stands for items and bit 1 for selectedIndex. For example, seen0 = 2 gives 2 &
    * 3 = 2, which is not 3, so the exception reports items as missing.
    */
   public SerializablePages(int seen0, List items, int selectedIndex, SerializationConstructorMarker serializationConstructorMarker) {
      // both fields are required
      if (3 != (seen0 & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 3, cachedDescriptor);
      }
      this.items = items;
      this.selectedIndex = selectedIndex;
   }

   /**
    * items must be non-null, but selectedIndex is not checked against the size of items.
    */
   public SerializablePages(List items, int selectedIndex) {
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = items;
      this.selectedIndex = selectedIndex;
   }

   /**
    * Writes both elements every time, in descriptor order: index 0 first, then index 1. The
    * element indices must match those declared in the descriptor.
    */
   public static final void write$Self(SerializablePages self, CompositeEncoder output, SerialDescriptor serialDesc, KSerializer typeSerial0) {
      output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer(typeSerial0), self.items);
      output.encodeIntElement(serialDesc, 1, self.selectedIndex);
   }

   public final List getItems() {
      return this.items;
   }

   public final int getSelectedIndex() {
      return this.selectedIndex;
   }

   public static final class $serializer implements GeneratedSerializer {
      private final SerialDescriptor descriptor;
      /**
       * Set only by the public constructor; the private constructor leaves it null.
       */
      private KSerializer typeSerial0;

      private $serializer() {
         // Passes this as the serializer, so the descriptor is tied to the serializer instance,
         // unlike the static cachedDescriptor.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.arkivanov.decompose.router.pages.SerializablePages", this, 2);
         pluginDescriptor.addElement("items", false);
         pluginDescriptor.addElement("selectedIndex", false);
         descriptor = pluginDescriptor;
      }

      public $serializer(KSerializer typeSerial0) {
         this();
         Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
         this.typeSerial0 = typeSerial0;
      }

      @Override
      public final SerializablePages deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         List list;
         int selectedIndex;
         int seen;
         // In sequential mode the format delivers the elements in declaration order, so both are
         // read directly and seen is set to 3 without checking indices.
         if (composite.decodeSequentially()) {
            list = (List) composite.decodeSerializableElement(descriptor, 0, new ArrayListSerializer(typeSerial0), null);
            selectedIndex = composite.decodeIntElement(descriptor, 1);
            seen = 3;
         } else {
            list = null;
            selectedIndex = 0;
            seen = 0;
            int reading = 1;
            while (reading != 0) {
               // The decoder returns -1 once the structure has no more elements, which ends the
               // loop.
               int index = composite.decodeElementIndex(descriptor);
               if (index != -1) {
                  if (index != 0) {
                     if (index != 1) {
                        // Only indices 0 and 1 exist, so any other index from the input is
                        // rejected.
                        throw new UnknownFieldException(index);
                     }
                     selectedIndex = composite.decodeIntElement(descriptor, 1);
                     seen |= 2;
                     continue;
                  }
                  // Passes the list read so far as the previous value, so a repeated items element
                  // is decoded with the earlier result available.
                  list = (List) composite.decodeSerializableElement(descriptor, 0, new ArrayListSerializer(typeSerial0), list);
                  seen |= 1;
                  continue;
               }
               reading = 0;
            }
         }
         // The structure is closed before construction, so a missing-field exception is thrown
         // only after the input has been fully consumed.
         composite.endStructure(descriptor);
         // For example, input that has only selectedIndex leaves seen = 2, and the constructor
         // throws; if both elements are read, seen = 3.
         return new SerializablePages<>(seen, list, selectedIndex, null);
      }

      public final void serialize(Encoder encoder, SerializablePages value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         SerializablePages.write$Self(value, composite, descriptor, typeSerial0);
         composite.endStructure(descriptor);
      }

      @Override
      public final KSerializer[] childSerializers() {
         // The array order follows the element indices: the list serializer for 0, then the int
         // serializer for 1.
         return new KSerializer[]{new ArrayListSerializer(typeSerial0), IntSerializer.INSTANCE};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (SerializablePages) value);
      }

      @Override
      public final KSerializer[] typeParametersSerializers() {
         return new KSerializer[]{typeSerial0};
      }
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Builds a new $serializer on each call; typeSerial0 must be non-null.
       */
      public final <C> KSerializer serializer(KSerializer typeSerial0) {
         Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
         return new $serializer(typeSerial0);
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
