/*
 * Holds one alert target as an immutable record of name, type, value and review flag, and
 * serializes it with kotlinx.serialization. The type string is compared with AlertTargetType keys
 * to decide whether value names a stop or a route, and the static helpers and companion methods
 * turn that value into an Integer with toIntOrNull. They yield null when the type differs or the
 * value is not a number. Encoding runs serialize, then writeValue, then writeSelf$shared_release
 * inside a beginStructure/endStructure pair. Decoding reads elements by index into locals and
 * passes a bitmask of the fields seen to the serialization constructor, which throws when any
 * field is missing.
 */
package app.alert;

import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class AlertEntity {
   private final String name;
   private final String type;
   private final String value;
   /**
    * Appears in encoded data under the element name isShowOnRoute, not review.
    */
   private final boolean review;
   /**
    * Shared companion instance; its helpers read only the entity passed to them and keep no state
    * of their own.
    */
   public static final app.alert.AlertEntity.AlertEntityCompanion Companion = new app.alert.AlertEntity.AlertEntityCompanion((DefaultConstructorMarker)null);

   public final String getName() {
      return this.name;
   }

   public final String getType() {
      return this.type;
   }

   public final String getValue() {
      return this.value;
   }

   /** The stop an alert names: the entity's id when it is of the stop type, else null. */
   public static final Integer parseId(AlertEntity entity) {
      // Example: type "stop_id" with value "42" gives 42, and value "4a" gives null because
      // toIntOrNull rejects it. Any other type gives null without parsing.
      return AlertTargetType.STOP.getKey().equals(entity.type) ? kotlin.text.StringsKt.toIntOrNull(entity.value) : null;
   }

   /** The route an alert names: the entity's id when it is of the route type, else null. */
   public static final Integer toTypeId(AlertEntity entity) {
      // Same rule for "route_id"; the result is the same as Companion.routeIdOf for any entity.
      return AlertTargetType.ROUTE.getKey().equals(entity.type) ? kotlin.text.StringsKt.toIntOrNull(entity.value) : null;
   }

   public final boolean getReview() {
      return this.review;
   }

   public AlertEntity(String name, String type, String value, boolean review) {
      // Null strings are rejected before any field is set; review is a primitive and has no null
      // case.
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(value, "value");
      this.name = name;
      this.type = type;
      this.value = value;
      this.review = review;
   }

   // Used by the serializer; seen1 has one bit per decoded field.
   public AlertEntity(int seen1, String name, String type, String value, boolean review, SerializationConstructorMarker serializationConstructorMarker) {
      // 15 is the four low bits, one per element index 0 to 3. Example: input lacking
      // isShowOnRoute leaves seen at 7, and 7 & 15 = 7, so the missing-field exception is raised
      // against this class's descriptor.
      if ((seen1 & 15) != 15) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 15, AlertEntity.AlertEntitySerializer.INSTANCE.getDescriptor());
      }

      this.name = name;
      this.type = type;
      this.value = value;
      this.review = review;
   }

   public final app.alert.AlertEntity copy(String name, String type, String value, boolean review) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(value, "value");
      return new app.alert.AlertEntity(name, type, value, review);
   }

   /**
    * Mask bit 1 keeps name, 2 keeps type, 4 keeps value and 8 keeps review from the source entity,
    * overriding whatever argument was passed. Example: mask 6 takes type and value from entity and
    * uses the given name and review. The marker is not read.
    */
   public static app.alert.AlertEntity copy$default(app.alert.AlertEntity entity, String name, String type, String value, boolean review, int mask, Object marker) {
      if ((mask & 1) != 0) {
         name = entity.name;
      }

      if ((mask & 2) != 0) {
         type = entity.type;
      }

      if ((mask & 4) != 0) {
         value = entity.value;
      }

      if ((mask & 8) != 0) {
         review = entity.review;
      }

      return entity.copy(name, type, value, review);
   }

   public String toString() {
      return "AlertEntity(name=" + this.name + ", type=" + this.type + ", value=" + this.value + ", review=" + this.review + ")";
   }

   /**
    * Folds the same four fields that equals compares, in declaration order, with multiplier 31, so
    * equal entities hash equally.
    */
   public int hashCode() {
      int result = this.name.hashCode();
      result = result * 31 + this.type.hashCode();
      result = result * 31 + this.value.hashCode();
      result = result * 31 + Boolean.hashCode(this.review);
      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof app.alert.AlertEntity)) {
         return false;
      } else {
         app.alert.AlertEntity that = (app.alert.AlertEntity)other;
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
         } else {
            return this.review == that.review;
         }
      }
   }

   /**
    * Writes elements in index order 0 to 3. These indexes must match the descriptor built in the
    * serializer's static block and the cases in deserialize.
    */
   public static final void writeSelf$shared_release(app.alert.AlertEntity self, CompositeEncoder output, SerialDescriptor serialDesc) {
      output.encodeStringElement(serialDesc, 0, self.name);
      output.encodeStringElement(serialDesc, 1, self.type);
      output.encodeStringElement(serialDesc, 2, self.value);
      output.encodeBooleanElement(serialDesc, 3, self.review);
   }

   public static final class AlertEntitySerializer implements GeneratedSerializer {
      public static final app.alert.AlertEntity.AlertEntitySerializer INSTANCE = new app.alert.AlertEntity.AlertEntitySerializer();
      private static final SerialDescriptor descriptor;

      private AlertEntitySerializer() {
      }

      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers((GeneratedSerializer)this);
      }

      public AlertEntity deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         // seen gains one bit per element read, and the locals keep their null or false start
         // values until an element overwrites them.
         int seen = 0;
         String name = null;
         String type = null;
         String value = null;
         boolean review = false;
         boolean reading;
         // In sequential mode the decoder delivers every element in index order, so each is read
         // once and seen is set to 15 directly.
         if (input.decodeSequentially()) {
            name = input.decodeStringElement(descriptor, 0);
            type = input.decodeStringElement(descriptor, 1);
            value = input.decodeStringElement(descriptor, 2);
            review = input.decodeBooleanElement(descriptor, 3);
            seen = 15;
         } else {
            reading = true;

            while(reading) {
               int index = input.decodeElementIndex(descriptor);
               switch(index) {
               // -1 marks the end of the structure; continue re-tests the loop condition, which is
               // now false.
               case -1:
                  reading = false;
                  continue;
               case 0:
                  name = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  type = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  value = input.decodeStringElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  review = input.decodeBooleanElement(descriptor, 3);
                  seen |= 8;
                  break;
               // Any index past 3 is not an element of this descriptor and aborts decoding.
               default:
                  throw new UnknownFieldException(index);
               }
            }
         }

         input.endStructure(descriptor);
         // The bitmask goes to the serialization constructor, which throws if any of the four bits
         // is unset.
         return new AlertEntity(seen, name, type, value, review, (SerializationConstructorMarker)null);
      }

      public void writeValue(Encoder encoder, AlertEntity value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         AlertEntity.writeSelf$shared_release(value, output, descriptor);
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.writeValue(encoder, (AlertEntity)value);
      }

      /**
       * Order must follow the element indexes: three strings, then one boolean.
       */
      public KSerializer[] childSerializers() {
         KSerializer nameSerializer = (KSerializer)StringSerializer.INSTANCE;
         KSerializer typeSerializer = (KSerializer)StringSerializer.INSTANCE;
         KSerializer valueSerializer = (KSerializer)StringSerializer.INSTANCE;
         KSerializer reviewSerializer = (KSerializer)BooleanSerializer.INSTANCE;
         return new KSerializer[]{nameSerializer, typeSerializer, valueSerializer, reviewSerializer};
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      static {
         // The serial name and the element names are what appear in encoded data, so element 3 is
         // carried under the key isShowOnRoute for the review property. Each false flag marks that
         // element as required, and the 15 check in the constructor enforces it.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.database.model.alert.AlertEntity", (GeneratedSerializer)INSTANCE, 4);
         generatedDescriptor.addElement("name", false);
         generatedDescriptor.addElement("type", false);
         generatedDescriptor.addElement("value", false);
         generatedDescriptor.addElement("isShowOnRoute", false);
         descriptor = (SerialDescriptor)generatedDescriptor;
      }
   }

   public static final class AlertEntityCompanion {
      private AlertEntityCompanion() {
      }

      public AlertEntityCompanion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      private final boolean matchesType(AlertEntity $this$matchesType, AlertTargetType type) {
         // Compares the entity's stored type string with the enum key, so a type string matching
         // no key matches no target type.
         return Intrinsics.areEqual($this$matchesType.getType(), type.getKey());
      }

      public final boolean matchesRoute(AlertEntity $this$matchesRoute, Integer routeId) {
         Intrinsics.checkNotNullParameter($this$matchesRoute, "<this>");
         // With a null routeId, any route-typed entity matches. Otherwise value must equal
         // routeId.toString() as text, so value "007" does not match routeId 7, even though
         // routeIdOf parses it to 7.
         return routeId == null ? this.matchesType($this$matchesRoute, AlertTargetType.ROUTE) : this.matchesType($this$matchesRoute, AlertTargetType.ROUTE) && Intrinsics.areEqual($this$matchesRoute.getValue(), routeId.toString());
      }

      public static boolean matchesRoute$default(AlertEntity.AlertEntityCompanion companion, AlertEntity entity, Integer routeId, int mask, Object marker) {
         // Bit 1 set means the caller omitted routeId, which falls back to null and so matches any
         // route entity.
         if ((mask & 1) != 0) {
            routeId = null;
         }

         return companion.matchesRoute(entity, routeId);
      }

      public final boolean matchesStop(AlertEntity $this$matchesStop) {
         Intrinsics.checkNotNullParameter($this$matchesStop, "<this>");
         return this.matchesType($this$matchesStop, AlertTargetType.STOP);
      }

      public final Integer routeIdOf(AlertEntity $this$routeIdOf) {
         Intrinsics.checkNotNullParameter($this$routeIdOf, "<this>");
         // Parses value only for route-typed entities; a non-numeric value such as "R1" gives
         // null.
         return !this.matchesType($this$routeIdOf, AlertTargetType.ROUTE) ? null : StringsKt.toIntOrNull($this$routeIdOf.getValue());
      }

      public final KSerializer serializer() {
         return (KSerializer)AlertEntity.AlertEntitySerializer.INSTANCE;
      }
   }
}
