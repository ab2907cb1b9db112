/*
 * Holds one trip record (an id, a direction, a start index and a list of stops) and serializes it
 * with kotlinx.serialization as a structure of four required elements in a fixed order. The nested
 * serializer writes through writeSelf and reads into the constructor that takes a bitmask of
 * decoded elements, which throws if any of the four is absent. CHILD_SERIALIZERS supplies the list
 * serializer for the stops, using TripStop.SchemaStopSerializer for each element. equals, hashCode
 * and toString cover all four fields.
 */
package app.schema;

import app.route5.TripStop;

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
public final class SchemaTrip {
    public static final Companion Companion = new Companion(null);
    /**
     * Indexed by element number; only index 3, the stops list, needs a non-primitive serializer,
     * so the int slots stay null.
     */
    private static final KSerializer[] CHILD_SERIALIZERS = {null, null, null, new ArrayListSerializer(TripStop.SchemaStopSerializer.INSTANCE)};
    private final int direction;
    private final int id;
    private final int startIndex;
    private final List stops;

    public static final class SchemaTripSerializer implements GeneratedSerializer<SchemaTrip> {
        private static final SerialDescriptor descriptor;
        public static final SchemaTripSerializer INSTANCE;

        static {
            SchemaTripSerializer schemaTripSerializer = new SchemaTripSerializer();
            INSTANCE = schemaTripSerializer;
            // The order of the addElement calls fixes indices 0 to 3 (id, direction under the name
            // d, start index under idx, then stops), which writeSelf, deserialize and the seen
            // bitmask all rely on; false marks each element as not optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.core.model.schema.SchemaTrip", schemaTripSerializer, 4);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("d", false);
            generatedDescriptor.addElement("idx", false);
            generatedDescriptor.addElement("stops", false);
            descriptor = generatedDescriptor;
        }

        private SchemaTripSerializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, SchemaTrip value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = SchemaTripSerializer.descriptor;
            // beginStructure and endStructure must bracket writeSelf so the format can open and
            // close the object around the four elements.
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            SchemaTrip.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public SchemaTrip deserialize(Decoder decoder) {
            int seen;
            List stops;
            int startIndex;
            int direction;
            int id;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = SchemaTripSerializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer[] serializers = SchemaTrip.getSerializers();
            List decodedStops = null;
            // When the format reports sequential decoding, all four elements are read in index
            // order and seen is set to 15 at once; otherwise elements may arrive in any order and
            // each is tracked by its own bit.
            if (compositeDecoder.decodeSequentially()) {
                int decodedId = compositeDecoder.decodeIntElement(descriptor, 0);
                int decodedDirection = compositeDecoder.decodeIntElement(descriptor, 1);
                int decodedStartIndex = compositeDecoder.decodeIntElement(descriptor, 2);
                // null means there is no previous value to merge the list into.
                stops = (List) compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3], null);
                seen = 15;
                startIndex = decodedStartIndex;
                direction = decodedDirection;
                id = decodedId;
            } else {
                boolean decoding = true;
                int decodedId = 0;
                int decodedDirection = 0;
                int decodedStartIndex = 0;
                seen = 0;
                while (decoding) {
                    // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index above 3
                    // raises UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == -1) {
                        decoding = false;
                    } else if (index == 0) {
                        decodedId = compositeDecoder.decodeIntElement(descriptor, 0);
                        // Bits 1, 2, 4 and 8 mark id, direction, start index and stops as seen;
                        // for example, id, direction and stops alone give seen = 11.
                        seen |= 1;
                    } else if (index == 1) {
                        decodedDirection = compositeDecoder.decodeIntElement(descriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        decodedStartIndex = compositeDecoder.decodeIntElement(descriptor, 2);
                        seen |= 4;
                    } else {
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        // The list decoded so far is passed back, so the list serializer can merge
                        // a repeated stops element into it.
                        decodedStops = (List) compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3], decodedStops);
                        seen |= 8;
                    }
                }
                startIndex = decodedStartIndex;
                direction = decodedDirection;
                id = decodedId;
                stops = decodedStops;
            }
            compositeDecoder.endStructure(descriptor);
            // Missing fields are checked in the constructor rather than here, so fields left at 0
            // or null never reach a caller.
            return new SchemaTrip(seen, id, direction, startIndex, stops, null);
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = SchemaTrip.getSerializers();
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Same order as the descriptor: three int serializers, then the stops list serializer
            // from CHILD_SERIALIZERS.
            return new KSerializer[]{intSerializer, intSerializer, intSerializer, serializers[3]};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return SchemaTripSerializer.INSTANCE;
        }

        private Companion() {
        }
    }

    public SchemaTrip(int seen, int id, int direction, int startIndex, List stops, SerializationConstructorMarker serializationConstructorMarker) {
        // All four fields are required
        if (15 != (seen & 15)) {
            // Worked example: with stops absent, seen is 7, and 7 & 15 is 7 rather than 15, so
            // throwMissingFieldException reports the missing field using the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, SchemaTripSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.direction = direction;
        this.startIndex = startIndex;
        this.stops = stops;
    }

    public static final KSerializer[] getSerializers() {
        return CHILD_SERIALIZERS;
    }

    /**
     * Writes every element unconditionally, in the same index order that the descriptor and
     * deserialize use.
     */
    public static final void writeSelf(SchemaTrip schemaTrip, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        KSerializer[] serializers = CHILD_SERIALIZERS;
        output.encodeIntElement(serialDescriptor, 0, schemaTrip.id);
        output.encodeIntElement(serialDescriptor, 1, schemaTrip.direction);
        output.encodeIntElement(serialDescriptor, 2, schemaTrip.startIndex);
        output.encodeSerializableElement(serialDescriptor, 3, serializers[3], schemaTrip.stops);
    }

    public final int getDirection() {
        return this.direction;
    }

    public final int getId() {
        return this.id;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final List getStops() {
        return this.stops;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SchemaTrip)) {
            return false;
        }
        SchemaTrip schemaTrip = (SchemaTrip) other;
        if (this.id != schemaTrip.id) {
            return false;
        }
        if (this.direction != schemaTrip.direction) {
            return false;
        }
        if (this.startIndex != schemaTrip.startIndex) {
            return false;
        }
        // Lists compare element by element, so two trips with equal stops in the same order are
        // equal.
        return Intrinsics.areEqual(this.stops, schemaTrip.stops);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over id, direction, startIndex and the stops list's hash, matching
        // the fields that equals compares.
        return (((((this.id * 31) + this.direction) * 31) + this.startIndex) * 31) + this.stops.hashCode();
    }

    @Override
    public String toString() {
        return "SchemaTrip(id=" + this.id + ", direction=" + this.direction + ", startIndex=" + this.startIndex + ", stops=" + this.stops + ")";
    }
}
