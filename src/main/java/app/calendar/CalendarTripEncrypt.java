/*
 * Holds one trip read from serialized calendar data (id, direction, stops and chart intervals),
 * together with a kotlinx.serialization generated serializer for it. Id and direction are required
 * on input. Stops and intervals may be absent, in which case they become empty lists, and on
 * output they are left out while empty unless the format asks for defaults. Decoding reads the
 * elements into locals and records which ones it saw in a bitmask. It then passes that mask to the
 * synthetic constructor, which checks the required fields and fills in the defaults.
 */
package app.calendar;

import app.schedule.model.CalendarChart;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class CalendarTripEncrypt {
    /**
     * Gives the static serializer() entry point that returns the shared serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    private final int id;
    private final int direction;
    private final List<CalendarStopEncrypt> stops;
    private final List<CalendarChart> intervals;
    /**
     * Child serializers indexed by element position. The two int elements hold null here, and
     * stops and intervals use list serializers of their element types; writeSelf, deserialize and
     * childSerializers all read this array.
     */
    private static final KSerializer[] serializers = {null, null, new ArrayListSerializer(CalendarStopEncrypt.CalendarStopEncryptSerializer.INSTANCE), new ArrayListSerializer(CalendarChart.CalendarChartSerializer.INSTANCE)};

    /**
     * Called by deserialize with the seen mask. Bit 1 marks id, 2 direction, 4 stops and 8
     * intervals. Example: seen = 7 holds both required bits, so stops comes from list and
     * intervals falls back to an empty list.
     */
    public CalendarTripEncrypt(int seen, int id, int direction, List list, List list2, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // If either required bit is missing, as with seen = 5 (id and stops only), a missing-field
        // exception is thrown from the mask and descriptor, and no fields are stored.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CalendarTripEncrypt.CalendarTripEncryptSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.direction = direction;
        if ((seen & 4) == 0) {
            this.stops = CollectionsKt.emptyList();
        } else {
            this.stops = list;
        }
        if ((seen & 8) == 0) {
            this.intervals = CollectionsKt.emptyList();
        } else {
            this.intervals = list2;
        }
    }

    public static final KSerializer[] getSerializers() {
        return CalendarTripEncrypt.serializers;
    }

    /**
     * Writes elements in descriptor order. Id and direction are always written. Each list is
     * written only when it differs from the empty default or the encoder asks for defaults; an
     * omitted list decodes back to empty through the constructor.
     */
    public static final void writeSelf(CalendarTripEncrypt self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] serializers = CalendarTripEncrypt.serializers;
        output.encodeIntElement(serialDesc, 0, self.id);
        output.encodeIntElement(serialDesc, 1, self.direction);
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.stops, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 2, serializers[2], self.stops);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.intervals, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 3, serializers[3], self.intervals);
        }
    }

    public final int getDirection() {
        return this.direction;
    }

    public final int getId() {
        return this.id;
    }

    public final List<CalendarChart> getIntervals() {
        return this.intervals;
    }

    public final List<CalendarStopEncrypt> getStops() {
        return this.stops;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarTripEncrypt)) {
            return false;
        }
        if (this.id != ((CalendarTripEncrypt)other).id) {
            return false;
        }
        if (this.direction != ((CalendarTripEncrypt)other).direction) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stops, ((CalendarTripEncrypt)other).stops)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intervals, ((CalendarTripEncrypt)other).intervals)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier combination of the same four fields that equals compares, so
        // equal trips hash alike.
        return ((this.id * 0x1F + this.direction) * 0x1F + this.stops.hashCode()) * 0x1F + this.intervals.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarTripEncrypt(id=" + this.id + ", direction=" + this.direction + ", stops=" + this.stops + ", intervals=" + this.intervals + ")";
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer serializer() {
            return CalendarTripEncrypt.CalendarTripEncryptSerializer.INSTANCE;
        }
    }

    public static final class CalendarTripEncryptSerializer implements GeneratedSerializer {
        public static final CalendarTripEncryptSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            CalendarTripEncryptSerializer serializer = new CalendarTripEncryptSerializer();
            INSTANCE = serializer;
            // Four elements whose serial names id, d, stops and int are the keys in encoded data,
            // so changing them stops existing data from decoding. The boolean marks an element
            // optional, matching the constructor defaults.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.database.model.calendar.encrypt.CalendarTripEncrypt", serializer, 4);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("d", false);
            serialDescriptor.addElement("stops", true);
            serialDescriptor.addElement("int", true);
            descriptor = serialDescriptor;
        }

        private CalendarTripEncryptSerializer() {
        }

        @Override
        public CalendarTripEncrypt deserialize(Decoder decoder) {
            int size;
            List list;
            List list1;
            int value1;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = CalendarTripEncryptSerializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] serializers = CalendarTripEncrypt.getSerializers();
            int value = 0;
            // In sequential mode the format supplies every element in order, so all four are read
            // directly and the mask is set to 15, with all bits present.
            if(input.decodeSequentially()) {
                int elementIndex1 = input.decodeIntElement(descriptor, 0);
                int elementIndex2 = input.decodeIntElement(descriptor, 1);
                list = (List)input.decodeSerializableElement(descriptor, 2, serializers[2], null);
                list1 = (List)input.decodeSerializableElement(descriptor, 3, serializers[3], null);
                value1 = elementIndex1;
                value = elementIndex2;
                size = 15;
            }
            else {
                int index = 1;
                size = 0;
                value1 = 0;
                int value2 = 0;
                List list2 = null;
                List list3 = null;
                // index never changes, so the loop ends only on -1, the done marker, or on an
                // exception. Elements may arrive in any order, and each one read sets its bit in
                // size.
                while(index != 0) {
                    int elementIndex = input.decodeElementIndex(descriptor);
                    if(elementIndex == -1) {
                        break;
                    }
                    if(elementIndex == 0) {
                        value1 = input.decodeIntElement(descriptor, 0);
                        size |= 1;
                    }
                    else if(elementIndex == 1) {
                        value2 = input.decodeIntElement(descriptor, 1);
                        size |= 2;
                    }
                    else if(elementIndex == 2) {
                        // The list read so far is passed in as the previous value, so a repeated
                        // element is decoded against it.
                        list3 = (List)input.decodeSerializableElement(descriptor, 2, serializers[2], list3);
                        size |= 4;
                    }
                    else {
                        if(elementIndex != 3) {
                            // An index outside 0 to 3 raises an error instead of being skipped.
                            throw new UnknownFieldException(elementIndex);
                        }
                        list2 = (List)input.decodeSerializableElement(descriptor, 3, serializers[3], list2);
                        size |= 8;
                    }
                }
                list = list3;
                list1 = list2;
                value = value2;
            }
            input.endStructure(descriptor);
            // size is the seen mask, not a count; the constructor validates it before storing
            // anything.
            return new CalendarTripEncrypt(size, value1, value, list, list1, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return CalendarTripEncryptSerializer.descriptor;
        }

        public final void serialize(Encoder encoder, CalendarTripEncrypt value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = CalendarTripEncryptSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            CalendarTripEncrypt.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; it casts and delegates to the typed
            // overload.
            serialize(encoder, (CalendarTripEncrypt) value);
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = CalendarTripEncrypt.getSerializers();
            KSerializer stopsSerializer = serializers[2];
            KSerializer intervalsSerializer = serializers[3];
            // Unlike the shared array, this array supplies IntSerializer for the two int elements,
            // so every slot has a serializer.
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, stopsSerializer, intervalsSerializer};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

}
