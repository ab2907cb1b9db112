/*
 * Holds one stop of a trip as serialized with kotlinx.serialization. It has a required integer id,
 * a required packed schedule string ("sch") and an optional list of strings ("depot") that
 * defaults to empty. CalendarStopEncryptSerializer reads the elements, tracks which it saw in a
 * bit mask, and hands them to the marker constructor. The constructor enforces the two required
 * fields and fills in the default. Encoding goes through encodeValue to write$Self, and
 * ScheduleParserKt turns the schedule and depot strings into times.
 */
package app.calendar;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.collections.CollectionsKt;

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
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CalendarStopEncrypt {
    public static final CalendarStopEncryptCompanion Companion = new CalendarStopEncryptCompanion(null);
    /**
     * Slot 2 is the list-of-strings serializer for depot. Slots 0 and 1 stay null because the int
     * and the string are read with primitive calls.
     */
    private static final KSerializer[] serializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};
    private final int stopId;
    /**
     * Strings that parseTimes splits at ':' into hour and minute. When the element is absent this
     * is an empty list rather than null.
     */
    private final List depot;
    /**
     * Packed schedule that parseSchedule unpacks into times.
     */
    private final String schedule;

    /**
     * Bit 1 is id, bit 2 is sch and bit 4 is depot, following descriptor order.
     */
    public CalendarStopEncrypt(int seen1, int stopId, String schedule, List depot, SerializationConstructorMarker serializationConstructorMarker) {
        // seen1 holds one bit per field that was present; stopId and schedule are required
        if (3 != (seen1 & 3)) {
            // For example, seen1 = 5 (id and depot only) gives 5 & 3 = 1, not 3, so this throws
            // because sch is missing.
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, CalendarStopEncryptSerializer.INSTANCE.getDescriptor());
        }
        this.stopId = stopId;
        this.schedule = schedule;
        // A missing depot gets the empty list. write$Self leaves out that same value when
        // encoding, so an empty depot round-trips.
        if ((seen1 & 4) == 0) {
            this.depot = CollectionsKt.emptyList();
        } else {
            this.depot = depot;
        }
    }

    public static final KSerializer[] getSerializers() {
        return serializers;
    }

    public static final class CalendarStopEncryptCompanion {
        private CalendarStopEncryptCompanion() {
        }

        public CalendarStopEncryptCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the one shared CalendarStopEncryptSerializer instance.
         */
        public final KSerializer serializer() {
            return CalendarStopEncryptSerializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton. The static block further down builds INSTANCE and the descriptor
     * together.
     */
    public static final class CalendarStopEncryptSerializer implements GeneratedSerializer {
        public static final CalendarStopEncryptSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // Serializers in descriptor order: id, sch, depot.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[2]};
        }

        public final void encodeValue(Encoder encoder, CalendarStopEncrypt value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            CalendarStopEncrypt.write$Self(value, compositeEncoder, descriptor2);
            compositeEncoder.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            encodeValue(encoder, (CalendarStopEncrypt) value);
        }

        static {
            CalendarStopEncryptSerializer calendarStopEncryptSerializer = new CalendarStopEncryptSerializer();
            INSTANCE = calendarStopEncryptSerializer;
            // Three elements. The addElement order fixes the indexes 0 (id), 1 (sch) and 2 (depot)
            // used by every decode and encode call.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.database.model.calendar.encrypt.CalendarStopEncrypt", calendarStopEncryptSerializer, 3);
            serialDescriptor.addElement("id", false);
            // Only depot is optional, which the constructor mirrors with the mask 3.
            serialDescriptor.addElement("sch", false);
            serialDescriptor.addElement("depot", true);
            descriptor = serialDescriptor;
        }

        private CalendarStopEncryptSerializer() {
        }

        @Override
        public final CalendarStopEncrypt deserialize(Decoder decoder) {
            String schedule;
            List depot;
            int seen;
            int stopId;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            KSerializer[] serializers = CalendarStopEncrypt.getSerializers();
            // In sequential mode all three elements come in order. seen = 7 sets every bit, so the
            // constructor keeps the decoded depot.
            if (compositeDecoder.decodeSequentially()) {
                stopId = compositeDecoder.decodeIntElement(descriptor2, 0);
                schedule = compositeDecoder.decodeStringElement(descriptor2, 1);
                depot = (List) compositeDecoder.decodeSerializableElement(descriptor2, 2, serializers[2], null);
                seen = 7;
            } else {
                // Placeholders for unread elements. schedule stays null if sch never arrives, but
                // the constructor's mask check throws before it is stored.
                depot = null;
                boolean readMore = true;
                seen = 0;
                stopId = 0;
                schedule = null;
                while (readMore) {
                    int index = compositeDecoder.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        readMore = false;
                    } else if (index == 0) {
                        stopId = compositeDecoder.decodeIntElement(descriptor2, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        schedule = compositeDecoder.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                    } else {
                        if (index != 2) {
                            // Any index other than -1, 0, 1 or 2 is rejected.
                            throw new UnknownFieldException(index);
                        }
                        depot = (List) compositeDecoder.decodeSerializableElement(descriptor2, 2, serializers[2], depot);
                        seen |= 4;
                    }
                }
            }
            compositeDecoder.endStructure(descriptor2);
            // Built after endStructure, so a missing-field exception comes only after the decoder
            // finished reading.
            return new CalendarStopEncrypt(seen, stopId, schedule, depot, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public final int getStopId() {
        return this.stopId;
    }

    public final String getSchedule() {
        return this.schedule;
    }

    public final List getDepot() {
        return this.depot;
    }

    /**
     * id and sch are always written. depot is written only when it differs from the empty list or
     * the format requests defaults.
     */
    public static final void write$Self(CalendarStopEncrypt calendarStopEncrypt, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] childSerializers = serializers;
        output.encodeIntElement(serialDesc, 0, calendarStopEncrypt.stopId);
        output.encodeStringElement(serialDesc, 1, calendarStopEncrypt.schedule);
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(calendarStopEncrypt.depot, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 2, childSerializers[2], calendarStopEncrypt.depot);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarStopEncrypt)) {
            return false;
        }
        CalendarStopEncrypt calendarStopEncrypt = (CalendarStopEncrypt) other;
        if (this.stopId != calendarStopEncrypt.stopId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schedule, calendarStopEncrypt.schedule)) {
            return false;
        }
        return Intrinsics.areEqual(this.depot, calendarStopEncrypt.depot);
    }

    @Override
    public int hashCode() {
        // Combines stopId, schedule and depot with multiplier 31. For example, stopId 2 starts at
        // 62, and an empty depot adds 1, since that is the List hash of an empty list.
        return (((this.stopId * 31) + this.schedule.hashCode()) * 31) + this.depot.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarStopEncrypt(stopId=" + this.stopId + ", schedule=" + this.schedule + ", depot=" + this.depot + ")";
    }
}
