/*
 * Holds a start and finish Instant pair and serializes both as ISO-8601 text through
 * kotlinx-datetime's InstantIso8601Serializer. serialize calls writeValue, which wraps
 * writeSelf$shared_release in beginStructure and endStructure. deserialize gathers both elements
 * into locals with a two-bit seen mask and hands them to the serialization constructor, which
 * throws unless both were present. Equality and hashing use both instants.
 */
package app.alert;

import kotlinx.datetime.Instant;

import kotlinx.datetime.serializers.InstantIso8601Serializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class AlertPeriod {
   private final Instant start;
   private final Instant finish;
   /**
    * Shared companion whose only role is to hand out the serializer singleton.
    */
   public static final app.alert.AlertPeriod.AlertPeriodCompanion Companion = new app.alert.AlertPeriod.AlertPeriodCompanion((DefaultConstructorMarker)null);

   public final Instant getStart() {
      return this.start;
   }

   public final Instant getFinish() {
      return this.finish;
   }

   public AlertPeriod(Instant start, Instant finish) {
      // Both bounds must be non-null; the constructor accepts any two instants and does not
      // compare them, so start may lie after finish.
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(finish, "finish");
      this.start = start;
      this.finish = finish;
   }

   // Used by the serializer; seen1 has one bit per decoded field.
   public AlertPeriod(int seen1, Instant start, Instant finish, SerializationConstructorMarker serializationConstructorMarker) {
      // 3 is bits 0 and 1, one per element. Example: input carrying only startTime leaves seen at
      // 1, and 1 & 3 = 1, so the missing-field exception is raised.
      if ((seen1 & 3) != 3) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 3, AlertPeriod.AlertPeriodSerializer.INSTANCE.getDescriptor());
      }

      this.start = start;
      this.finish = finish;
   }

   public String toString() {
      return "AlertPeriod(start=" + this.start + ", finish=" + this.finish + ")";
   }

   public int hashCode() {
      // Combines the two instants with multiplier 31 in field order, matching the fields equals
      // compares.
      int result = this.start.hashCode();
      result = result * 31 + this.finish.hashCode();
      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AlertPeriod)) {
         return false;
      } else {
         AlertPeriod that = (AlertPeriod)other;
         // Instants are compared by value through areEqual, so two periods built from equal but
         // distinct Instant objects are equal.
         if (!Intrinsics.areEqual(this.start, that.start)) {
            return false;
         } else if (!Intrinsics.areEqual(this.finish, that.finish)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Both bounds go through the same InstantIso8601Serializer.INSTANCE serializer; index 0 is start and index 1 is finish,
    * matching the descriptor.
    */
   public static final void writeSelf$shared_release(AlertPeriod self, CompositeEncoder output, SerialDescriptor serialDesc) {
      InstantIso8601Serializer timeSerializer = InstantIso8601Serializer.INSTANCE;
      output.encodeSerializableElement(serialDesc, 0, timeSerializer, self.start);
      output.encodeSerializableElement(serialDesc, 1, timeSerializer, self.finish);
   }

   public static final class AlertPeriodSerializer implements GeneratedSerializer {
      public static final app.alert.AlertPeriod.AlertPeriodSerializer INSTANCE = new app.alert.AlertPeriod.AlertPeriodSerializer();
      private static final SerialDescriptor descriptor;

      private AlertPeriodSerializer() {
      }

      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers((GeneratedSerializer)this);
      }

      public AlertPeriod deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         int seen = 0;
         Instant start = null;
         Instant finish = null;
         boolean reading;
         // Sequential mode delivers both elements in index order; null is passed as the previous
         // value because nothing was read yet, and seen is set to 3 directly.
         if (input.decodeSequentially()) {
            start = (Instant)input.decodeSerializableElement(descriptor, 0, InstantIso8601Serializer.INSTANCE, null);
            finish = (Instant)input.decodeSerializableElement(descriptor, 1, InstantIso8601Serializer.INSTANCE, null);
            seen = 3;
         } else {
            reading = true;

            while(reading) {
               int index = input.decodeElementIndex(descriptor);
               switch(index) {
               // -1 ends the structure; continue re-tests the loop condition, which is now false.
               case -1:
                  reading = false;
                  continue;
               case 0:
                  // Passes the value read so far as the previous value, null on the first
                  // occurrence, and records bit 1.
                  start = (Instant)input.decodeSerializableElement(descriptor, 0, InstantIso8601Serializer.INSTANCE, start);
                  seen |= 1;
                  break;
               case 1:
                  // Same as start but for index 1, recording bit 2.
                  finish = (Instant)input.decodeSerializableElement(descriptor, 1, InstantIso8601Serializer.INSTANCE, finish);
                  seen |= 2;
                  break;
               default:
                  // An index other than 0 or 1 is not in this descriptor and aborts decoding.
                  throw new UnknownFieldException(index);
               }
            }
         }

         input.endStructure(descriptor);
         // Both locals may still be null here; the constructor's mask check rejects that case
         // before any field is used.
         return new AlertPeriod(seen, start, finish, (SerializationConstructorMarker)null);
      }

      public void writeValue(Encoder encoder, AlertPeriod value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         AlertPeriod.writeSelf$shared_release(value, output, descriptor);
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.writeValue(encoder, (AlertPeriod)value);
      }

      /**
       * Order must follow the element indexes, start then finish, both through the same ISO-8601
       * instant serializer.
       */
      public KSerializer[] childSerializers() {
         KSerializer startSerializer = (KSerializer)InstantIso8601Serializer.INSTANCE;
         KSerializer finishSerializer = (KSerializer)InstantIso8601Serializer.INSTANCE;
         return new KSerializer[]{startSerializer, finishSerializer};
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      static {
         // Encoded data uses the element names startTime and endTime, not the property names start
         // and finish. Renaming the properties leaves the format unchanged, but changing these
         // strings or their order changes what is read and written.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.database.model.alert.AlertPeriod", (GeneratedSerializer)INSTANCE, 2);
         generatedDescriptor.addElement("startTime", false);
         generatedDescriptor.addElement("endTime", false);
         descriptor = (SerialDescriptor)generatedDescriptor;
      }
   }

   public static final class AlertPeriodCompanion {
      private AlertPeriodCompanion() {
      }

      public AlertPeriodCompanion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Returns the singleton, so every caller shares one descriptor and serializer.
       */
      public final KSerializer serializer() {
         return (KSerializer)AlertPeriod.AlertPeriodSerializer.INSTANCE;
      }
   }
}
