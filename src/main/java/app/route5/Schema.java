/*
 * Holds a line string and a list of trips, and makes the pair encodable and decodable with
 * kotlinx.serialization. The companion's serializer() returns the single SchemaSerializer
 * instance, whose descriptor declares two required elements: "line" at index 0 and "trips" at
 * index 1. Encoding goes from serialize to writeSelf, which writes both elements in index order.
 * Decoding reads them either sequentially or by element index and records which ones arrived in a
 * bitmask. It passes that mask to the marker constructor, which throws if either element is
 * missing. Equality, hashing and the string form all use both fields.
 */
package app.route5;

import app.schema.SchemaTrip;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Schema {
   public static final SchemaCompanion Companion = new SchemaCompanion(null);
   /**
    * Indexed by element: slot 0 is null because line is written with the built-in string encoding,
    * and slot 1 encodes trips as an ArrayList of SchemaTrip values. Both deserialize and
    * childSerializers read slot 1 from here, so they share one list serializer.
    */
   private static final KSerializer[] serializers = new KSerializer[]{null, new ArrayListSerializer(SchemaTrip.SchemaTripSerializer.INSTANCE)};
   private final String line;
   private final List trips;

   /**
    * The element indices 0 and 1 must match the descriptor order, because a sequential decoder
    * reads elements back in that order.
    */
   public static final void writeSelf(Schema self, CompositeEncoder output, SerialDescriptor serialDesc) {
      KSerializer[] serializers = Schema.serializers;
      output.encodeStringElement(serialDesc, 0, self.line);
      output.encodeSerializableElement(serialDesc, 1, serializers[1], self.trips);
   }

   public static final KSerializer[] getSerializers() {
      return serializers;
   }

   /**
    * seen is the bitmask of decoded elements, and the marker argument is never read.
    */
   public Schema(int seen, String line, List trips, SerializationConstructorMarker marker) {
      // Both fields are required: bits 0 and 1 must be set.
      if (3 != (3 & seen)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, Schema.SchemaSerializer.INSTANCE.getDescriptor());
      }

      this.line = line;
      this.trips = trips;
   }

   public final String getLine() {
      return this.line;
   }

   public final List getTrips() {
      return this.trips;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Schema)) {
         return false;
      } else {
         Schema schema = (Schema)other;
         if(!Intrinsics.areEqual(this.line, schema.line)) {
            return false;
         } else if(!Intrinsics.areEqual(this.trips, schema.trips)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Combines the two hashes as line * 31 + trips, which stays consistent with equals because
      // both fields are compared there.
      return this.line.hashCode() * 31 + this.trips.hashCode();
   }

   public String toString() {
      return "Schema(line=" + this.line + ", trips=" + this.trips + ")";
   }

   public static final class SchemaCompanion {
      private SchemaCompanion() {
      }

      public SchemaCompanion(DefaultConstructorMarker marker) {
         this();
      }

      public final KSerializer serializer() {
         return Schema.SchemaSerializer.INSTANCE;
      }
   }

   public static final class SchemaSerializer implements GeneratedSerializer {
      public static final SchemaSerializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private SchemaSerializer() {
      }

      @Override
      public Schema deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = SchemaSerializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         KSerializer[] serializers = Schema.getSerializers();
         List trips;
         String line;
         int seen;
         // When the format delivers elements in declared order, both are read directly and the
         // mask is set to 3 without any per-element tracking.
         if(composite.decodeSequentially()) {
            line = composite.decodeStringElement(descriptor, 0);
            trips = (List)composite.decodeSerializableElement(descriptor, 1, serializers[1], null);
            seen = 3;
         } else {
            trips = null;
            line = null;
            seen = 0;

            boolean reading = true;
            while(reading) {
               // -1 ends the loop, and each known index sets its own bit. For example, input with
               // only "line" leaves seen = 1, so the constructor then throws a missing-field
               // exception for trips.
               int index = composite.decodeElementIndex(descriptor);
               switch(index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  line = composite.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  // The current trips value is passed to the element serializer as the previous
                  // value.
                  trips = (List)composite.decodeSerializableElement(descriptor, 1, serializers[1], trips);
                  seen |= 2;
                  break;
               default:
                  // Any index other than -1, 0 or 1 stops decoding with an exception.
                  throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is closed before the constructor runs its missing-field check.
         composite.endStructure(descriptor);
         return new Schema(seen, line, trips, null);
      }

      public void serialize(Encoder encoder, Schema value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = SchemaSerializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         Schema.writeSelf(value, composite, descriptor);
         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] childSerializers() {
         // Reuses the trips serializer from the static array, while the line element uses
         // StringSerializer.
         KSerializer tripsSerializer = Schema.getSerializers()[1];
         return new KSerializer[]{StringSerializer.INSTANCE, tripsSerializer};
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridges the untyped serializer interface to the typed overload, so a non-Schema value
         // fails with ClassCastException.
         serialize(encoder, (Schema)value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      static {
         INSTANCE = new Schema.SchemaSerializer();
         // Declares 2 elements, both added with optional set to false, so the constructor requires
         // the mask 3.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.database.model.schema.Schema", INSTANCE, 2);
         serialDescriptor.addElement("line", false);
         serialDescriptor.addElement("trips", false);
         descriptor = serialDescriptor;
      }
   }
}
