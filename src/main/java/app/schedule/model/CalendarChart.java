/*
 * Holds a begin string, an end string and a float interval, and carries a kotlinx.serialization
 * serializer that uses the short element names b, e and i. serialize writes the fields through
 * writeSelf. deserialize reads the three elements either in fixed order or by index and records
 * each one in a bit mask. It then builds the object through the marker constructor, which throws a
 * missing-field exception unless all three bits are set. equals and hashCode compare the interval
 * bit-wise, so the two agree.
 */
package app.schedule.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class CalendarChart {
    /**
     * Static companion; Companion.serializer() returns CalendarChartSerializer.INSTANCE.
     */
    public static final CalendarChartCompanion Companion = new CalendarChartCompanion();

    private final String begin;

    private final String end;

    private final float interval;

    /**
     * Writes elements in index order 0, 1, 2 to match the descriptor, and writes all three every
     * time.
     */
    public static final void writeSelf(CalendarChart self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.begin);
        output.encodeStringElement(serialDesc, 1, self.end);
        output.encodeFloatElement(serialDesc, 2, self.interval);
    }

    public static final class CalendarChartSerializer implements GeneratedSerializer<CalendarChart> {
        public static final CalendarChartSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private CalendarChartSerializer() {
        }

        static {
            INSTANCE = new CalendarChartSerializer();
            // The element count 3 must match the three addElement calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.database.model.calendar.CalendarChart", INSTANCE, 3);
            // false marks the element as not optional, so each one must appear in the input.
            pluginGeneratedSerialDescriptor.addElement("b", false);
            pluginGeneratedSerialDescriptor.addElement("e", false);
            pluginGeneratedSerialDescriptor.addElement("i", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // CalendarChart has no type parameters, so the default implementation applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final CalendarChart deserialize(Decoder decoder) {
            String begin;
            String end;
            float interval;
            // Each bit marks one decoded element.
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // A decoder that promises fixed order is read directly, and all three bits are set at
            // once: 7 is 1|2|4.
            if (input.decodeSequentially()) {
                begin = input.decodeStringElement(serialDescriptor, 0);
                end = input.decodeStringElement(serialDescriptor, 1);
                interval = input.decodeFloatElement(serialDescriptor, 2);
                seen = 7;
            } else {
                // Placeholders. If an element stays unread, its bit stays clear and the
                // constructor throws before these values reach a field.
                begin = null;
                end = null;
                interval = 0.0f;
                seen = 0;
                boolean readMore = true;
                // Otherwise elements arrive in any order until decodeElementIndex returns -1
                // (DECODE_DONE). An index outside 0..2 throws UnknownFieldException.
                while (readMore) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            readMore = false;
                            break;
                        case 0:
                            begin = input.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            end = input.decodeStringElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            interval = input.decodeFloatElement(serialDescriptor, 2);
                            seen |= 4;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure follows all the reads so the decoder can finish the object.
            input.endStructure(serialDescriptor);
            // Example: input holding only b and i gives seen = 1|4 = 5, and 5 & 7 != 7, so
            // construction throws for the missing e.
            CalendarChart calendarChart = new CalendarChart(seen, begin, end, interval, null);
            return calendarChart;
        }

        @Override
        public final void serialize(Encoder encoder, CalendarChart value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            CalendarChart.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The order matches the element indices: two strings, then a float.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, FloatSerializer.INSTANCE};
        }
    }

    /**
     * The marker argument only distinguishes this constructor; seen is the bit mask that
     * deserialize built.
     */
    public CalendarChart(int seen, String begin, String end, float interval, SerializationConstructorMarker serializationConstructorMarker) {
        // All three elements are required.
        if (7 != (seen & 7)) {
            // seen is passed with the required mask 7 so the exception can report which elements
            // are absent.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, CalendarChartSerializer.INSTANCE.getDescriptor());
        }
        this.begin = begin;
        this.end = end;
        this.interval = interval;
    }

    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof CalendarChart)) {
            return false;
        }
        CalendarChart calendarChart = (CalendarChart) p0;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches floatToIntBits in hashCode.
        return Intrinsics.areEqual(this.begin, calendarChart.begin) && Intrinsics.areEqual(this.end, calendarChart.end) && Float.compare(this.interval, calendarChart.interval) == 0;
    }

    public int hashCode() {
        return (((this.begin.hashCode() * 31) + this.end.hashCode()) * 31) + Float.floatToIntBits(this.interval);
    }

    public String toString() {
        return "CalendarChart(begin=" + this.begin + ", end=" + this.end + ", interval=" + this.interval + ")";
    }

    public static final class CalendarChartCompanion {
        private CalendarChartCompanion() {
        }

        public final KSerializer serializer() {
            return CalendarChartSerializer.INSTANCE;
        }
    }
}
