/*
 * Holds one calendar record as it is read from and written to a serialized form with
 * kotlinx.serialization. The record has two required integers (id and days, which the mapping code
 * reads as a weekday mask), four optional strings and a required list of trip records.
 * CalendarEncryptSerializer reads the elements and keeps a bit mask of which ones it saw, then
 * passes both to the marker constructor, which rejects missing required fields and sets absent
 * optional ones to null. Encoding goes through encodeValue to write$Self. The companion hands out
 * the shared serializer instance, and the static serializers array supplies the trips list
 * serializer for both directions.
 */
package app.calendar;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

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
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CalendarEncrypt {
    public static final CalendarEncryptCompanion Companion = new CalendarEncryptCompanion(null);
    /**
     * The array is indexed by element position. Only slot 6 (trips) needs an object serializer, so
     * the other slots stay null, and both deserialize and write$Self read serializers[6] directly.
     */
    private static final KSerializer[] serializers = {null, null, null, null, null, null, new ArrayListSerializer(CalendarTripEncrypt.CalendarTripEncryptSerializer.INSTANCE)};
    /**
     * Passed by getDayList and isActiveOn to WeekDayUtils.daysFromMask.
     */
    private final int days;
    private final int id;
    /**
     * Comma-separated ISO dates that parseDates reads; null when the element was absent.
     */
    private final String include;
    private final String name;
    /**
     * Serial name "from". Together with finish (serial name "to"), parseRange reads it as an
     * inclusive ISO date range.
     */
    private final String start;
    private final String finish;
    private final List trips;

    /**
     * deserialize calls this with every decoded value plus a bit mask. Bit n is set when element n
     * was read, in descriptor order: id, days, name, from, to, include, trips.
     */
    public CalendarEncrypt(int seen1, int id, int days, String name, String start, String finish, String include, List trips, SerializationConstructorMarker serializationConstructorMarker) {
        // seen1 holds one bit per field that was present; id, days and trips are required
        if (67 != (seen1 & 67)) {
            // 67 is bits 1, 2 and 64 (id, days, trips). For example, seen1 = 3 lacks the trips
            // bit: 3 & 67 = 3, which differs from 67, so this throws MissingFieldException with
            // the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen1, 67, CalendarEncryptSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.days = days;
        // Bit 4 marks name. An absent optional string becomes null rather than the decoder's
        // placeholder, and the same rule holds for bits 8, 16 and 32 below.
        if ((seen1 & 4) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen1 & 8) == 0) {
            this.start = null;
        } else {
            this.start = start;
        }
        if ((seen1 & 16) == 0) {
            this.finish = null;
        } else {
            this.finish = finish;
        }
        if ((seen1 & 32) == 0) {
            this.include = null;
        } else {
            this.include = include;
        }
        // No bit check is needed here, because the required-field check above already proved trips
        // was read.
        this.trips = trips;
    }

    public static final KSerializer[] getSerializers() {
        return serializers;
    }

    /**
     * Holder whose serializer() returns the one shared CalendarEncryptSerializer instance.
     */
    public static final class CalendarEncryptCompanion {
        private CalendarEncryptCompanion() {
        }

        /**
         * Takes an unused marker argument so the static Companion field can build the instance,
         * since the no-argument constructor is private.
         */
        public CalendarEncryptCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return CalendarEncryptSerializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton. The static block builds INSTANCE and its descriptor together, so
     * getDescriptor is ready as soon as the class is loaded.
     */
    public static final class CalendarEncryptSerializer implements GeneratedSerializer {
        public static final CalendarEncryptSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            CalendarEncryptSerializer calendarEncryptSerializer = new CalendarEncryptSerializer();
            INSTANCE = calendarEncryptSerializer;
            // The count 7 must match the addElement calls below. Their order fixes the element
            // indexes 0 to 6 that every decode and encode call uses.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.database.model.calendar.encrypt.CalendarEncrypt", calendarEncryptSerializer, 7);
            // The boolean marks an element optional. id, days and trips are required, which is
            // exactly the 67 mask the constructor checks.
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("days", false);
            serialDescriptor.addElement("name", true);
            // These elements are serialized as "from" and "to", while the Java fields and getters
            // are named start and finish.
            serialDescriptor.addElement("from", true);
            serialDescriptor.addElement("to", true);
            serialDescriptor.addElement("include", true);
            serialDescriptor.addElement("trips", false);
            descriptor = serialDescriptor;
        }

        private CalendarEncryptSerializer() {
        }

        @Override
        public final CalendarEncrypt deserialize(Decoder decoder) {
            int seen;
            int id;
            int days;
            String name;
            String start;
            String finish;
            String include;
            List list;

            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            KSerializer[] serializers = CalendarEncrypt.getSerializers();
            // In sequential mode the decoder supplies every element in index order. Each element
            // is read once, and seen is set to 127 (all seven bits).
            if (compositeDecoder.decodeSequentially()) {
                id = compositeDecoder.decodeIntElement(descriptor2, 0);
                days = compositeDecoder.decodeIntElement(descriptor2, 1);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                name = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
                start = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
                finish = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 4, stringSerializer, null);
                include = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 5, stringSerializer, null);
                list = (List) compositeDecoder.decodeSerializableElement(descriptor2, 6, serializers[6], null);
                seen = 127;
            } else {
                // In indexed mode elements may arrive in any order or not at all. Each case sets
                // its own bit in seen, and unread elements keep these placeholders.
                name = null;
                start = null;
                finish = null;
                include = null;
                list = null;
                seen = 0;
                id = 0;
                days = 0;
                boolean readMore = true;
                while (readMore) {
                    // Returns -1 at the end of the structure. Any index outside 0 to 6 reaches the
                    // default branch and throws UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(descriptor2);
                    switch (index) {
                        case -1:
                            readMore = false;
                            break;
                        case 0:
                            id = compositeDecoder.decodeIntElement(descriptor2, 0);
                            seen |= 1;
                            break;
                        case 1:
                            days = compositeDecoder.decodeIntElement(descriptor2, 1);
                            seen |= 2;
                            break;
                        case 2:
                            name = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, name);
                            seen |= 4;
                            break;
                        case 3:
                            start = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, start);
                            seen |= 8;
                            break;
                        case 4:
                            finish = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, finish);
                            seen |= 16;
                            break;
                        case 5:
                            include = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, include);
                            seen |= 32;
                            break;
                        case 6:
                            // Bit 64 here is what lets the constructor accept the record.
                            list = (List) compositeDecoder.decodeSerializableElement(descriptor2, 6, serializers[6], list);
                            seen |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing-field exception is thrown
            // only after the decoder finished reading.
            compositeDecoder.endStructure(descriptor2);
            return new CalendarEncrypt(seen, id, days, name, start, finish, include, list, null);
        }

        /**
         * Opens the structure, lets write$Self emit the elements, then closes it. serialize casts
         * its argument and forwards here.
         */
        public final void encodeValue(Encoder encoder, CalendarEncrypt value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            CalendarEncrypt.write$Self(value, compositeEncoder, descriptor2);
            compositeEncoder.endStructure(descriptor2);
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = CalendarEncrypt.getSerializers();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullableSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableSerializer2 = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableSerializer3 = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableSerializer4 = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer tripsSerializer = serializers[6];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, intSerializer, nullableSerializer, nullableSerializer2, nullableSerializer3, nullableSerializer4, tripsSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            encodeValue(encoder, (CalendarEncrypt) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // CalendarEncrypt has no type parameters, so the default implementation applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public final int getDays() {
        return this.days;
    }

    /**
     * Raw "to" string, not validated here; parseRange parses it.
     */
    public final String getFinish() {
        return this.finish;
    }

    public final int getId() {
        return this.id;
    }

    public final String getInclude() {
        return this.include;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Raw "from" string, not validated here; parseRange parses it.
     */
    public final String getStart() {
        return this.start;
    }

    /**
     * Holds CalendarTripEncrypt values, which is what the trips serializer produces; the raw List
     * type does not record that.
     */
    public final List getTrips() {
        return this.trips;
    }

    /**
     * Writes id, days and trips every time. Each optional string is written only when it is
     * non-null or the format asks for defaults, so a null name is normally omitted. Decoding that
     * output leaves the bit unset and gives null again.
     */
    public static final void write$Self(CalendarEncrypt calendarEncrypt, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] childSerializers = serializers;
        output.encodeIntElement(serialDesc, 0, calendarEncrypt.id);
        output.encodeIntElement(serialDesc, 1, calendarEncrypt.days);
        if (output.shouldEncodeElementDefault(serialDesc, 2) || calendarEncrypt.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, calendarEncrypt.name);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || calendarEncrypt.start != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, calendarEncrypt.start);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || calendarEncrypt.finish != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, calendarEncrypt.finish);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || calendarEncrypt.include != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, calendarEncrypt.include);
        }
        output.encodeSerializableElement(serialDesc, 6, childSerializers[6], calendarEncrypt.trips);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarEncrypt)) {
            return false;
        }
        CalendarEncrypt calendarEncrypt = (CalendarEncrypt) obj;
        if (this.id != calendarEncrypt.id) {
            return false;
        }
        if (this.days != calendarEncrypt.days) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, calendarEncrypt.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.start, calendarEncrypt.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finish, calendarEncrypt.finish)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.include, calendarEncrypt.include)) {
            return false;
        }
        return Intrinsics.areEqual(this.trips, calendarEncrypt.trips);
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null string counts as
        // 0. For example, id 1 and days 2 give (1*31+2)*31 = 1023 before name is added.
        int result = ((this.id * 31) + this.days) * 31;
        String name = this.name;
        int hash1 = (result + (name == null ? 0 : name.hashCode())) * 31;
        String start = this.start;
        int hash2 = (hash1 + (start == null ? 0 : start.hashCode())) * 31;
        String finish = this.finish;
        int hash3 = (hash2 + (finish == null ? 0 : finish.hashCode())) * 31;
        String include = this.include;
        return ((hash3 + (include != null ? include.hashCode() : 0)) * 31) + this.trips.hashCode();
    }

    @Override
    public String toString() {
        // The labels use the field names start and finish, not the serial names from and to.
        return "CalendarEncrypt(id=" + this.id + ", days=" + this.days + ", name=" + this.name + ", start=" + this.start + ", finish=" + this.finish + ", include=" + this.include + ", trips=" + this.trips + ")";
    }
}
