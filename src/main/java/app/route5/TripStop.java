/*
 * Pairs an integer stop id with an integer index and makes the pair encodable with
 * kotlinx.serialization under the serial names "id" and "idx". The companion's serializer()
 * returns the single SchemaStopSerializer. Its serialize delegates to writeSelf, and its
 * deserialize collects both integers, records which arrived in a bitmask and hands that mask to
 * the marker constructor. The constructor throws when either element is absent. The serial names
 * differ from the property names, so encoded input must use "id" and "idx". Equality and hashing
 * compare both integers, and toString labels the type as SchemaStop.
 */
package app.route5;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class TripStop {
   private final int stopId;
   private final int index;
   /**
    * Serves as the entry point for getting the serializer of this type.
    */
   public static final TripStop.SchemaStopCompanion Companion = new TripStop.SchemaStopCompanion(null);

   /**
    * Writes stopId as element 0 ("id") and index as element 1 ("idx"), following the descriptor
    * order.
    */
   public static final void writeSelf(TripStop self, CompositeEncoder output, SerialDescriptor serialDesc) {
      output.encodeIntElement(serialDesc, 0, self.stopId);
      output.encodeIntElement(serialDesc, 1, self.index);
   }

   /**
    * seen holds one bit per decoded element, bit 0 for stopId and bit 1 for index, and the marker
    * argument is never read.
    */
   public TripStop(int seen, int stopId, int index, SerializationConstructorMarker marker) {
      // Both fields are required: bits 0 and 1 must be set.
      if (3 != (3 & seen)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, TripStop.SchemaStopSerializer.INSTANCE.getDescriptor());
      }

      this.stopId = stopId;
      this.index = index;
   }

   public final int getIndex() {
      return this.index;
   }

   public final int getStopId() {
      return this.stopId;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TripStop)) {
         return false;
      } else {
         TripStop stop = (TripStop)other;
         if(this.stopId != stop.stopId) {
            return false;
         } else if(this.index != stop.index) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Example: stopId 4 and index 2 give 4 * 31 + 2 = 126. For large values the int arithmetic
      // wraps around.
      return this.stopId * 31 + this.index;
   }

   public String toString() {
      return "SchemaStop(stopId=" + this.stopId + ", index=" + this.index + ")";
   }

   public static final class SchemaStopCompanion {
      private SchemaStopCompanion() {
      }

      public SchemaStopCompanion(DefaultConstructorMarker marker) {
         this();
      }

      public final KSerializer serializer() {
         return TripStop.SchemaStopSerializer.INSTANCE;
      }
   }

   public static final class SchemaStopSerializer implements GeneratedSerializer {
      public static final TripStop.SchemaStopSerializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private SchemaStopSerializer() {
      }

      @Override
      public TripStop deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = SchemaStopSerializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         int stopId;
         int index;
         int seen;
         // In sequential mode both integers are read in declared order and the mask is set to 3
         // directly.
         if(composite.decodeSequentially()) {
            stopId = composite.decodeIntElement(descriptor, 0);
            index = composite.decodeIntElement(descriptor, 1);
            seen = 3;
         } else {
            // These zeros are only placeholders. If an element never arrives, its bit stays clear
            // and the constructor throws, so a placeholder zero never ends up in a TripStop.
            stopId = 0;
            index = 0;
            seen = 0;

            boolean reading = true;
            while(reading) {
               // Example: input that holds only "idx" sets seen to 2, and because 3 & 2 is not 3
               // the constructor raises a missing-field exception.
               int element = composite.decodeElementIndex(descriptor);
               switch(element) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  stopId = composite.decodeIntElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  index = composite.decodeIntElement(descriptor, 1);
                  seen |= 2;
                  break;
               default:
                  // Any index outside -1, 0 and 1 aborts decoding.
                  throw new UnknownFieldException(element);
               }
            }
         }

         // The structure is ended before the constructor checks the mask.
         composite.endStructure(descriptor);
         return new TripStop(seen, stopId, index, null);
      }

      public void serialize(Encoder encoder, TripStop value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = SchemaStopSerializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         TripStop.writeSelf(value, composite, descriptor);
         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] childSerializers() {
         // Both elements are plain ints, so a fresh pair of IntSerializer entries is returned on
         // each call, and no static serializer array is kept as there is in Schema.
         KSerializer[] serializers = new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
         return serializers;
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Casts the untyped value, so passing anything other than a TripStop throws
         // ClassCastException.
         serialize(encoder, (TripStop)value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      static {
         INSTANCE = new TripStop.SchemaStopSerializer();
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.database.model.schema.SchemaStop", INSTANCE, 2);
         // Both serial names are required elements, which is why the constructor checks for the
         // mask 3.
         serialDescriptor.addElement("id", false);
         serialDescriptor.addElement("idx", false);
         descriptor = serialDescriptor;
      }
   }
}
