/*
 * Defines the navigation destinations as one base interface with twelve implementing types and
 * their kotlinx.serialization support. Seven are stateless singletons (Alert, Compile, NearBy,
 * Offline, RouteList, Settings, Transit), and five are value classes carrying ids or a flag
 * (Calendar, Favorite, Login, Route, Stop). The interface companion builds a SealedClassSerializer
 * that pairs each subtype's KClass with its serializer, so a destination is written with its
 * serial name and read back as the same concrete type. Each value class's serializer reads fields
 * in any order, records which ones arrived in a bit mask, and passes that mask to a marker
 * constructor that rejects missing required fields. Writing for every value class goes through the
 * class's static write method.
 */
package navigation;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * The base type for all destinations; any value reaching the companion's serializer must be one of
 * the twelve classes listed there, or encoding fails with a SerializationException.
 */
@Serializable
public interface CityConfig {

    /**
     * Interface fields are implicitly static and final, so this holds the one companion, and
     * callers reach the polymorphic serializer as CityConfig.Companion.serializer().
     */
    CityConfig.CityConfigCompanion Companion = CityConfigCompanion.INSTANCE;

    /**
     * Holder for the polymorphic serializer factory; its private constructor leaves INSTANCE as
     * its only object.
     */
    final class CityConfigCompanion {

        /**
         * Initialized when CityConfigCompanion is first loaded, which happens when the interface's
         * Companion field is first read.
         */
        static final CityConfigCompanion INSTANCE = new CityConfig.CityConfigCompanion();

        private CityConfigCompanion() {
        }

        // Polymorphic serializer that dispatches on the concrete CityConfig subtype.
        public final kotlinx.serialization.KSerializer serializer() {
            // The KClass of the interface itself; SealedClassSerializer uses it as the declared
            // base type when matching values.
            kotlin.reflect.KClass baseClass = Reflection.getOrCreateKotlinClass(CityConfig.class);
            // The position of each KClass here must match the position of its serializer in
            // subclassSerializers: SealedClassSerializer pairs the two arrays index by index and
            // requires equal lengths. For example, index 0 is Alert with alertSerializer and index
            // 1 is Calendar with CalendarSerializer, so swapping two entries in only one array
            // would attach a serializer to the wrong class.
            kotlin.reflect.KClass[] subclasses = new kotlin.reflect.KClass[]{Reflection.getOrCreateKotlinClass(CityConfig.Alert.class), Reflection.getOrCreateKotlinClass(CityConfig.Calendar.class), Reflection.getOrCreateKotlinClass(CityConfig.Compile.class), Reflection.getOrCreateKotlinClass(CityConfig.Favorite.class), Reflection.getOrCreateKotlinClass(CityConfig.Login.class), Reflection.getOrCreateKotlinClass(CityConfig.NearBy.class), Reflection.getOrCreateKotlinClass(CityConfig.Offline.class), Reflection.getOrCreateKotlinClass(CityConfig.Route.class), Reflection.getOrCreateKotlinClass(CityConfig.RouteList.class), Reflection.getOrCreateKotlinClass(CityConfig.Settings.class), Reflection.getOrCreateKotlinClass(CityConfig.Stop.class), Reflection.getOrCreateKotlinClass(CityConfig.Transit.class)};
            // The object singletons get ObjectSerializer instances built right here, with the same
            // serial names their own createSerializer methods use, so the sealed serializer and a
            // type's own serializer() write the same name.
            CityConfig.Alert alert = CityConfig.Alert.INSTANCE;
            // An empty array means no class-level serial annotations are attached to the object's
            // descriptor.
            Annotation[] annotations = new Annotation[0];
            // ObjectSerializer writes an empty structure and on decode hands back the exact
            // singleton passed in, so identity comparison of decoded singletons holds.
            ObjectSerializer alertSerializer = new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.Alert", alert, annotations);
            CityConfig.Compile compile = CityConfig.Compile.INSTANCE;
            // A fresh empty array is created for each object rather than sharing one, and the
            // array is not used again after it has been passed in.
            annotations = new Annotation[0];
            ObjectSerializer compileSerializer = new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.Compile", compile, annotations);
            // NearBy follows the same pattern: the singleton instance, an empty annotation array,
            // and an ObjectSerializer under its serial name.
            CityConfig.NearBy nearBy = CityConfig.NearBy.INSTANCE;
            annotations = new Annotation[0];
            ObjectSerializer nearBySerializer = new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.NearBy", nearBy, annotations);
            // Offline's serializer is built the same way and sits at index 6 of both arrays.
            CityConfig.Offline offline = CityConfig.Offline.INSTANCE;
            annotations = new Annotation[0];
            ObjectSerializer offlineSerializer = new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.Offline", offline, annotations);
            // RouteList is the third singleton from the end of the list, at index 8 in both
            // arrays.
            CityConfig.RouteList routeList = CityConfig.RouteList.INSTANCE;
            annotations = new Annotation[0];
            ObjectSerializer routeListSerializer = new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.RouteList", routeList, annotations);
            // Settings sits at index 9, between RouteList and Stop, in both arrays.
            CityConfig.Settings settings = CityConfig.Settings.INSTANCE;
            annotations = new Annotation[0];
            ObjectSerializer settingsSerializer = new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.Settings", settings, annotations);
            // Transit is last in both arrays, at index 11.
            CityConfig.Transit transit = CityConfig.Transit.INSTANCE;
            annotations = new Annotation[0];
            ObjectSerializer transitSerializer = new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.Transit", transit, annotations);
            // The value classes contribute their shared serializer INSTANCE objects, and the
            // singletons contribute the local ObjectSerializers, in the same order as subclasses:
            // Alert, Calendar, Compile, Favorite, Login, NearBy, Offline, Route, RouteList,
            // Settings, Stop, Transit.
            kotlinx.serialization.KSerializer[] subclassSerializers = new kotlinx.serialization.KSerializer[]{alertSerializer, CityConfig.Calendar.CalendarSerializer.INSTANCE, compileSerializer, CityConfig.Favorite.FavoriteSerializer.INSTANCE, CityConfig.Login.LoginSerializer.INSTANCE, nearBySerializer, offlineSerializer, CityConfig.Route.RouteSerializer.INSTANCE, routeListSerializer, settingsSerializer, CityConfig.Stop.StopSerializer.INSTANCE, transitSerializer};
            Annotation[] classAnnotations = new Annotation[0];
            // On encode it finds the value's runtime class among subclasses and writes that
            // subtype's serial name together with its payload. On decode it reads the serial name
            // first and delegates to the matching serializer, so an unrecognised name fails
            // instead of producing a value. A new SealedClassSerializer is built on every call to
            // serializer().
            return new kotlinx.serialization.SealedClassSerializer("com.fenlazo.shared.core.model.navigation.CityConfig", baseClass, subclasses, subclassSerializers, classAnnotations);
        }
    }

    /**
     * Stateless destination: every Alert equals every other Alert, and it serializes as an empty
     * object.
     */
    @Serializable
    final class Alert implements CityConfig {

        /**
         * PUBLICATION mode lets concurrent first callers each run createSerializer, but only one
         * result is published and all callers then see that one. The lambda reads INSTANCE only
         * when first evaluated, after static init has assigned it, so the serializer never
         * captures null.
         */
        private static final kotlin.Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
        /**
         * The only instance; the private constructor prevents others from being created in Java.
         */
        public static final CityConfig.Alert INSTANCE = new CityConfig.Alert();

        private Alert() {
        }

        /**
         * Builds the ObjectSerializer under the same serial name the interface companion uses for
         * Alert, so both paths agree on the written name.
         */
        private static final kotlinx.serialization.KSerializer createSerializer() {
            return new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.Alert", CityConfig.Alert.INSTANCE, new Annotation[0]);
        }

        /**
         * The first getValue call triggers createSerializer; every later call returns the cached
         * serializer.
         */
        private final kotlinx.serialization.KSerializer lazySerializer$delegate() {
            return (kotlinx.serialization.KSerializer) serializerLazy.getValue();
        }

        @Override
        public String toString() {
            // A fixed string, since Alert has no state to print.
            return "Alert";
        }

        @Override
        public int hashCode() {
            // A fixed constant, which stays consistent with equals because all Alert instances
            // compare equal.
            return -1520356813;
        }

        @Override
        public boolean equals(Object other) {
            // The identity check is a fast path; the instanceof test that follows also rejects
            // null.
            if (this == other) {
                return true;
            } else if (!(other instanceof CityConfig.Alert)) {
                return false;
            } else {
                // Any other Alert is equal, since the class has no fields to compare.
                return true;
            }
        }

        /**
         * Serializer for this singleton alone; it writes no discriminator, unlike the interface
         * companion's serializer.
         */
        public final kotlinx.serialization.KSerializer serializer() {
            return this.lazySerializer$delegate();
        }
    }

    /**
     * Value destination identified by a route, a direction and a stop; all three ints are required
     * when decoding.
     */
    @Serializable
    final class Calendar implements CityConfig {

        /**
         * Created during class initialization with a null marker, through the public constructor
         * that exists for exactly this call.
         */
        public static final CityConfig.Calendar.CalendarCompanion Companion = new CityConfig.Calendar.CalendarCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
        /**
         * Field declaration order differs from the wire order; the descriptor fixes the order as
         * routeId (0), direction (1) and stopId (2).
         */
        private final int direction;
        private final int routeId;
        private final int stopId;

        /**
         * @see Calendar.CalendarCompanion#serializer()
         */
        public Calendar(int routeId, int direction, int stopId) {
            // Stores the arguments as given, with no range checks, so zero and negative ids are
            // accepted.
            this.routeId = routeId;
            this.direction = direction;
            this.stopId = stopId;
        }

        // seen1 holds one bit per decoded field; all three fields are required.
        public Calendar(int seen1, int routeId, int direction, int stopId, SerializationConstructorMarker serializationConstructorMarker) {
            // The mask 7 has bits 0, 1 and 2 for routeId, direction and stopId. For example, seen1
            // = 5 means direction was never decoded, so the check fails and PluginExceptionsKt.throwMissingFieldException reports the gap
            // against the descriptor.
            if (7 != (seen1 & 7)) {
                // This call always throws, so the field assignments below run only when all three
                // bits are set.
                PluginExceptionsKt.throwMissingFieldException(seen1, 7, CityConfig.Calendar.CalendarSerializer.INSTANCE.getDescriptor());
            }

            // Assignments reached only after the mask check has passed.
            this.routeId = routeId;
            this.direction = direction;
            this.stopId = stopId;
        }

        /**
         * Writes all three ints at descriptor indices 0, 1 and 2, in that order. None are skipped,
         * because no element is optional, and encodeValue is the caller that supplies the begun
         * structure.
         */
        public static final void write(CityConfig.Calendar self, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.routeId);
            output.encodeIntElement(serialDesc, 1, self.direction);
            output.encodeIntElement(serialDesc, 2, self.stopId);
        }

        /**
         * Returns the value stored at construction or decoding; the field is final.
         */
        public final int getDirection() {
            return this.direction;
        }

        public final int getRouteId() {
            return this.routeId;
        }

        public final int getStopId() {
            return this.stopId;
        }

        /**
         * Compares routeId, then direction, then stopId, returning false at the first mismatch.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CityConfig.Calendar)) {
                return false;
            }
            CityConfig.Calendar calendar = (CityConfig.Calendar) other;
            if (this.routeId != calendar.routeId) {
                return false;
            }
            if (this.direction != calendar.direction) {
                return false;
            }
            return this.stopId == calendar.stopId;
        }

        @Override
        public int hashCode() {
            // Combines the fields with multiplier 31 in int arithmetic, wrapping silently on
            // overflow. For example, routeId 2, direction 1 and stopId 5 give (2*31+1)*31+5 =
            // 63*31+5 = 1958.
            return (this.routeId * 31 + this.direction) * 31 + this.stopId;
        }

        @Override
        public String toString() {
            // Lists the fields in descriptor order, e.g. Calendar(routeId=2, direction=1,
            // stopId=5).
            return "Calendar(routeId=" + this.routeId + ", direction=" + this.direction + ", stopId=" + this.stopId + ")";
        }

        /**
         * Shared serializer for Calendar that both the companion and the sealed serializer hand
         * out.
         */
        public static final class CalendarSerializer implements GeneratedSerializer {

            /**
             * Assigned in the static block, which runs after INSTANCE below, because static
             * initializers run in textual order and the descriptor needs a non-null owner.
             */
            private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
            /**
             * Created before the static block runs, so the block can pass it to the descriptor.
             */
            public static final CityConfig.Calendar.CalendarSerializer INSTANCE = new CityConfig.Calendar.CalendarSerializer();

            /**
             * Private, so INSTANCE is the only CalendarSerializer.
             */
            private CalendarSerializer() {
            }

            @Override
            public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            static {
                // The element count 3 must equal the number of addElement calls that follow.
                // INSTANCE is passed so the descriptor can ask childSerializers for element
                // descriptors.
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.core.model.navigation.CityConfig.Calendar", INSTANCE, 3);
                // false marks the element as required, which matches the mask 7 check in the
                // marker constructor.
                generatedDescriptor.addElement("routeId", false);
                generatedDescriptor.addElement("direction", false);
                generatedDescriptor.addElement("stopId", false);
                descriptor = generatedDescriptor;
            }

            @Override
            public final CityConfig.Calendar deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                // A null decoder throws NullPointerException naming the parameter, before any
                // decoding starts.
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // Copied to a local and used for every element call, so all reads refer to the
                // same descriptor.
                kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
                // Paired with endStructure below on the normal path; an exception thrown
                // mid-decode skips endStructure.
                kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                int routeId;
                int direction;
                int stopId;
                int seen0;
                // The decodeSequentially() branch is the sequential path: the decoder promises every element in
                // descriptor order, so all three are read by index and seen0 is set to 7 without
                // checking.
                if (compositeDecoder.decodeSequentially()) {
                    routeId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    direction = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    stopId = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                    seen0 = 7;
                } else {
                    // These zeros only fill the variables; a field that never arrives leaves its
                    // bit clear, and the constructor then throws, so a placeholder 0 never ends up
                    // in a Calendar.
                    routeId = 0;
                    direction = 0;
                    stopId = 0;
                    seen0 = 0;
                    // Loop flag, cleared when the decoder reports the end of the structure.
                    boolean decodeElementIndex = true;

                    while (decodeElementIndex) {
                        // Returns the index of the next element found in the input, in input
                        // order, or -1 at the end. For example, input with stopId, routeId and
                        // direction in that order yields 2, 0, 1 and then -1, and seen0 ends at
                        // 4|1|2 = 7.
                        int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                        if (index == -1) {
                            decodeElementIndex = false;
                        } else if (index == 0) {
                            routeId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                            // Each index sets bit 1 << index. A repeated key overwrites the
                            // earlier value, and OR-ing an already-set bit changes nothing.
                            seen0 |= 1;
                        } else if (index == 1) {
                            direction = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                            seen0 |= 2;
                        } else if (index == 2) {
                            stopId = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                            seen0 |= 4;
                        } else {
                            // An index the descriptor does not know stops decoding with UnknownFieldException rather
                            // than being skipped.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                // Ends the structure before construction, so a missing-field error is raised after
                // the input has been fully consumed.
                compositeDecoder.endStructure(serialDescriptor);
                // The marker constructor applies the mask check; for example, input with only
                // routeId and stopId gives seen0 = 5 and fails there.
                return new CityConfig.Calendar(seen0, routeId, direction, stopId, (SerializationConstructorMarker) null);
            }

            @Override
            public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
                // The untyped entry point casts its argument, so passing a non-Calendar value
                // throws ClassCastException.
                this.encodeValue(encoder, (CityConfig.Calendar) value);
            }

            /**
             * Opens the structure, delegates element writing to Calendar.write, and closes the
             * structure, in that order.
             */
            public final void encodeValue(kotlinx.serialization.encoding.Encoder encoder, CityConfig.Calendar value) {
                // Both arguments are checked for null up front, so nothing is written when either
                // is null.
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
                kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                CityConfig.Calendar.write(value, compositeEncoder, serialDescriptor);
                compositeEncoder.endStructure(serialDescriptor);
            }

            @Override
            public kotlinx.serialization.KSerializer[] childSerializers() {
                // One IntSerializer per element, in descriptor order; the same instance is reused
                // for all three.
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                return new kotlinx.serialization.KSerializer[]{intSerializer, intSerializer, intSerializer};
            }

            @Override
            public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
                // Calendar has no type parameters, so the default implementation is used.
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        }

        /**
         * Gives callers Calendar.Companion.serializer(), which always returns the same shared
         * serializer.
         */
        public static final class CalendarCompanion {

            /**
             * @see Calendar.CalendarCompanion#serializer()
             */
            private CalendarCompanion() {
            }

            /**
             * Public entry used only to build the static Companion field, while the no-argument
             * constructor stays private.
             */
            public CalendarCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                this();
            }

            public final kotlinx.serialization.KSerializer serializer() {
                // Returns the same instance the interface companion places at index 1.
                return CityConfig.Calendar.CalendarSerializer.INSTANCE;
            }
        }
    }

    /**
     * Stateless destination handled like Alert: one instance, class-based equality, and an empty
     * serialized form.
     */
    @Serializable
    final class Compile implements CityConfig {

        /**
         * Lazily created ObjectSerializer in PUBLICATION mode; the lambda reads INSTANCE only
         * after static init has assigned it.
         */
        private static final kotlin.Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
        /**
         * The sole Compile instance; the constructor below is private.
         */
        public static final CityConfig.Compile INSTANCE = new CityConfig.Compile();

        private Compile() {
        }

        private static final kotlinx.serialization.KSerializer createSerializer() {
            // Uses the same serial name as the interface companion's Compile entry.
            return new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.Compile", CityConfig.Compile.INSTANCE, new Annotation[0]);
        }

        private final kotlinx.serialization.KSerializer lazySerializer$delegate() {
            // Returns the cached serializer, creating it on the first call.
            return (kotlinx.serialization.KSerializer) serializerLazy.getValue();
        }

        @Override
        public String toString() {
            // A fixed name, since the object has no fields.
            return "Compile";
        }

        @Override
        public int hashCode() {
            // A fixed constant, consistent with equals because all Compile values are equal.
            return 1094199626;
        }

        @Override
        public boolean equals(Object other) {
            // An identity check first, then instanceof, which also returns false for null.
            if (this == other) {
                return true;
            } else if (!(other instanceof CityConfig.Compile)) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Serializer for Compile alone, without the polymorphic wrapper.
         */
        public final kotlinx.serialization.KSerializer serializer() {
            return this.lazySerializer$delegate();
        }
    }

    /**
     * Destination with one optional nullable index; null acts as the default and is the value used
     * when the field is absent from the input.
     */
    @Serializable
    final class Favorite implements CityConfig {

        /**
         * Built at class load through the marker constructor, like the other value classes'
         * companions.
         */
        public static final CityConfig.Favorite.FavoriteCompanion Companion = new CityConfig.Favorite.FavoriteCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
        /**
         * May be null; null is the default, and write omits it when defaults are not encoded.
         */
        private final Integer index;

        /**
         * Accepts null as well as any int value.
         */
        public Favorite(Integer index) {
            this.index = index;
        }

        // Bit 0 of mask set means index takes its default value, null.
        public Favorite(Integer index, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Worked example: Favorite(7, 1, null) yields index null, and Favorite(7, 0, null)
            // keeps 7.
            this((mask & 1) != 0 ? null : index);
        }

        /**
         * Unlike the required-field classes, a clear bit here is not an error: index just falls
         * back to null.
         */
        public Favorite(int seen1, Integer index, SerializationConstructorMarker serializationConstructorMarker) {
            // Bit 0 clear means index never appeared in the input, so the passed value is ignored
            // in favour of null.
            if ((seen1 & 1) == 0) {
                this.index = null;
            } else {
                this.index = index;
            }
        }

        /**
         * Skips index when it is null, unless the format asks for defaults to be encoded. For
         * example, a format with defaults off writes an empty object for Favorite(null) and an
         * index of 4 for Favorite(4), and decoding the empty object gives back null.
         */
        public static final void write(CityConfig.Favorite self, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor serialDesc) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.index != null) {
                // The nullable call allows an explicit null to be written when defaults are
                // encoded.
                output.encodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, self.index);
            }
        }

        /**
         * May return null; callers must handle that case.
         */
        public final Integer getIndex() {
            return this.index;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CityConfig.Favorite)) {
                return false;
            }
            CityConfig.Favorite favorite = (CityConfig.Favorite) other;
            // areEqual treats two nulls as equal and null against a number as unequal, and
            // compares Integers with equals, so boxed values that are not the same object still
            // match.
            if (!Intrinsics.areEqual(this.index, favorite.index)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer index = this.index;
            // Null hashes to 0; otherwise Integer.hashCode returns the int itself, so index 5
            // hashes to 5, as does Favorite(0)'s neighbour index 5 in any instance.
            return index == null ? 0 : index.hashCode();
        }

        @Override
        public String toString() {
            // A null index prints as Favorite(index=null).
            return "Favorite(index=" + this.index + ")";
        }

        /**
         * Serializer for Favorite; here INSTANCE is assigned inside the static block rather than
         * at its declaration.
         */
        public static final class FavoriteSerializer implements GeneratedSerializer {

            private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
            /**
             * Left unassigned at declaration and set in the static block before the descriptor is
             * built.
             */
            public static final CityConfig.Favorite.FavoriteSerializer INSTANCE;

            private FavoriteSerializer() {
            }

            @Override
            public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            static {
                // The instance is created first because the descriptor constructor below needs its
                // owning serializer.
                FavoriteSerializer serializer = new FavoriteSerializer();
                INSTANCE = serializer;
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.core.model.navigation.CityConfig.Favorite", serializer, 1);
                // true marks index as optional, so input without it decodes successfully to null.
                generatedDescriptor.addElement("index", true);
                descriptor = generatedDescriptor;
            }

            @Override
            public final CityConfig.Favorite deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // Reads the static descriptor assigned during class init.
                kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = FavoriteSerializer.descriptor;
                kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                Integer index;
                // Starts at 1 because the sequential path always reads element 0.
                int seen0 = 1;
                if (compositeDecoder.decodeSequentially()) {
                    // The decoder reads element 0 directly with no previous value, and the result
                    // may be null.
                    index = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, null);
                } else {
                    // The non-sequential path starts from the absent state, with a null index and
                    // a clear bit.
                    index = null;
                    seen0 = 0;
                    boolean decodeElementIndex = true;

                    while (decodeElementIndex) {
                        // Returns 0 for index or -1 at the end; any other value is rejected below.
                        int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                        if (elementIndex == -1) {
                            decodeElementIndex = false;
                        } else if (elementIndex == 0) {
                            // Passes the value read so far as the previous value; for an Integer
                            // the newly decoded value replaces it when a key repeats.
                            index = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, index);
                            // Plain assignment is enough, since there is only one element bit.
                            seen0 = 1;
                        } else {
                            throw new UnknownFieldException(elementIndex);
                        }
                    }
                }
                compositeDecoder.endStructure(serialDescriptor);
                // seen0 0 produces a null index through the marker constructor.
                return new CityConfig.Favorite(seen0, index, (SerializationConstructorMarker) null);
            }

            @Override
            public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
                // Casts the argument, so a wrong type throws ClassCastException before any output
                // is written.
                this.encodeValue(encoder, (CityConfig.Favorite) value);
            }

            /**
             * Same begin, write, end order as the other value serializers; write decides whether
             * index is emitted.
             */
            public final void encodeValue(kotlinx.serialization.encoding.Encoder encoder, CityConfig.Favorite value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
                kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                CityConfig.Favorite.write(value, compositeEncoder, serialDescriptor);
                compositeEncoder.endStructure(serialDescriptor);
            }

            @Override
            public kotlinx.serialization.KSerializer[] childSerializers() {
                // The element serializer is wrapped by kotlinx.serialization.builtins.BuiltinSerializersKt.u so the Integer may be null; a
                // plain IntSerializer.INSTANCE serializer would not accept a null index.
                return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
            }

            @Override
            public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        }

        /**
         * Companion exposing Favorite.Companion.serializer().
         */
        public static final class FavoriteCompanion {

            private FavoriteCompanion() {
            }

            /**
             * Lets the outer class create its Companion while the no-argument constructor stays
             * private.
             */
            public FavoriteCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Returns the instance the interface companion places at index 3.
             */
            public final kotlinx.serialization.KSerializer serializer() {
                return CityConfig.Favorite.FavoriteSerializer.INSTANCE;
            }
        }
    }

    /**
     * Destination carrying one required boolean flag.
     */
    @Serializable
    final class Login implements CityConfig {

        /**
         * Created once at class init through the marker constructor.
         */
        public static final CityConfig.Login.LoginCompanion Companion = new CityConfig.Login.LoginCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
        /**
         * Final, so the flag cannot change after construction.
         */
        private final boolean isRoot;

        /**
         * @see Login.LoginCompanion#serializer()
         */
        public Login(boolean isRoot) {
            // Stores the flag with no further logic.
            this.isRoot = isRoot;
        }

        public Login(int seen1, boolean isRoot, SerializationConstructorMarker serializationConstructorMarker) {
            // isRoot is required: a missing bit 0 makes PluginExceptionsKt.b report the absent field instead of
            // quietly defaulting to false.
            if (1 != (seen1 & 1)) {
                // Always throws, so isRoot is assigned only when bit 0 is set.
                PluginExceptionsKt.throwMissingFieldException(seen1, 1, CityConfig.Login.LoginSerializer.INSTANCE.getDescriptor());
            }

            // Reached only after the presence check succeeds.
            this.isRoot = isRoot;
        }

        public static final void write(CityConfig.Login self, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor serialDesc) {
            // Always writes the flag, since the element is required and has no default to skip.
            output.encodeBooleanElement(serialDesc, 0, self.isRoot);
        }

        public final boolean isRoot() {
            // Getter without a get prefix that returns the stored flag.
            return this.isRoot;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CityConfig.Login)) {
                return false;
            }
            CityConfig.Login login = (CityConfig.Login) other;
            // Equal only when both flags match.
            return this.isRoot == login.isRoot;
        }

        @Override
        public int hashCode() {
            // Uses the standard boolean hash: 1231 for true and 1237 for false.
            return Boolean.hashCode(this.isRoot);
        }

        @Override
        public String toString() {
            // Prints, for example, Login(isRoot=true).
            return "Login(isRoot=" + this.isRoot + ")";
        }

        /**
         * Serializer for Login; INSTANCE is set at its declaration, before the static block that
         * builds the descriptor.
         */
        public static final class LoginSerializer implements GeneratedSerializer {

            private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
            /**
             * Initialized before the static block below, so the descriptor gets a non-null owner.
             */
            public static final CityConfig.Login.LoginSerializer INSTANCE = new CityConfig.Login.LoginSerializer();

            private LoginSerializer() {
            }

            @Override
            public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            static {
                // One element, matching the single addElement call.
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.core.model.navigation.CityConfig.Login", INSTANCE, 1);
                // false marks isRoot as required.
                generatedDescriptor.addElement("isRoot", false);
                descriptor = generatedDescriptor;
            }

            @Override
            public final CityConfig.Login deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                // A null decoder is rejected with NullPointerException before decoding starts.
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
                kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                boolean isRoot;
                // Starts at 1 for the sequential path, which always reads the flag.
                int seen0 = 1;
                if (compositeDecoder.decodeSequentially()) {
                    isRoot = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                } else {
                    // The false placeholder never survives a missing field, because the clear bit
                    // makes the constructor throw.
                    isRoot = false;
                    seen0 = 0;
                    boolean decodeElementIndex = true;

                    while (decodeElementIndex) {
                        // Yields 0 when the flag appears in the input and -1 at the end.
                        int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                        if (index == -1) {
                            decodeElementIndex = false;
                        } else if (index == 0) {
                            // A repeated key overwrites the earlier value.
                            isRoot = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                            seen0 = 1;
                        } else {
                            // Any index other than 0 or -1 stops decoding.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                compositeDecoder.endStructure(serialDescriptor);
                // The marker constructor enforces that isRoot was present.
                return new CityConfig.Login(seen0, isRoot, (SerializationConstructorMarker) null);
            }

            @Override
            public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
                // The cast fails with ClassCastException for non-Login values.
                this.encodeValue(encoder, (CityConfig.Login) value);
            }

            /**
             * Opens the structure, writes the flag through Login.write, and closes the structure.
             */
            public final void encodeValue(kotlinx.serialization.encoding.Encoder encoder, CityConfig.Login value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
                kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                CityConfig.Login.write(value, compositeEncoder, serialDescriptor);
                compositeEncoder.endStructure(serialDescriptor);
            }

            /**
             * One element serializer, matching the descriptor's single element.
             */
            @Override
            public kotlinx.serialization.KSerializer[] childSerializers() {
                // kotlinx.serialization.internal.BooleanSerializer.INSTANCE is the element serializer for the boolean isRoot field.
                return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE};
            }

            @Override
            public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
                // Login has no type parameters.
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        }

        /**
         * Companion exposing Login.Companion.serializer().
         */
        public static final class LoginCompanion {

            /**
             * @see Login.LoginCompanion#serializer()
             */
            private LoginCompanion() {
            }

            /**
             * Public marker constructor used for the static Companion field.
             */
            public LoginCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                this();
            }

            public final kotlinx.serialization.KSerializer serializer() {
                // Returns the instance the interface companion places at index 4.
                return CityConfig.Login.LoginSerializer.INSTANCE;
            }
        }
    }

    /**
     * Stateless destination with one instance, class-based equality, and an empty serialized form.
     */
    @Serializable
    final class NearBy implements CityConfig {

        /**
         * Created on first use; PUBLICATION mode may build it more than once under a race, but
         * only one result is kept.
         */
        private static final kotlin.Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
        /**
         * The only NearBy; the constructor is private.
         */
        public static final CityConfig.NearBy INSTANCE = new CityConfig.NearBy();

        private NearBy() {
        }

        private static final kotlinx.serialization.KSerializer createSerializer() {
            // Same serial name as the interface companion's NearBy entry.
            return new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.NearBy", CityConfig.NearBy.INSTANCE, new Annotation[0]);
        }

        private final kotlinx.serialization.KSerializer lazySerializer$delegate() {
            // Returns the cached serializer.
            return (kotlinx.serialization.KSerializer) serializerLazy.getValue();
        }

        @Override
        public String toString() {
            // A constant name.
            return "NearBy";
        }

        @Override
        public int hashCode() {
            // A fixed constant that agrees with equals.
            return 479172776;
        }

        @Override
        public boolean equals(Object other) {
            // Identity check first, then a class check that also excludes null.
            if (this == other) {
                return true;
            } else if (!(other instanceof CityConfig.NearBy)) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Standalone serializer without a type discriminator.
         */
        public final kotlinx.serialization.KSerializer serializer() {
            return this.lazySerializer$delegate();
        }
    }

    /**
     * Stateless destination handled like the other singletons.
     */
    @Serializable
    final class Offline implements CityConfig {

        /**
         * Lazy serializer; the lambda reads INSTANCE only after static init has finished.
         */
        private static final kotlin.Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
        /**
         * The sole Offline instance.
         */
        public static final CityConfig.Offline INSTANCE = new CityConfig.Offline();

        private Offline() {
        }

        private static final kotlinx.serialization.KSerializer createSerializer() {
            // Uses the same serial name as the interface companion's Offline entry.
            return new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.Offline", CityConfig.Offline.INSTANCE, new Annotation[0]);
        }

        private final kotlinx.serialization.KSerializer lazySerializer$delegate() {
            // The first call builds the serializer, and later calls reuse it.
            return (kotlinx.serialization.KSerializer) serializerLazy.getValue();
        }

        @Override
        public String toString() {
            // A constant name.
            return "Offline";
        }

        @Override
        public int hashCode() {
            // A fixed constant, consistent with equals for a fieldless class.
            return -1404904198;
        }

        @Override
        public boolean equals(Object other) {
            // Any Offline equals any other; null and other types do not.
            if (this == other) {
                return true;
            } else if (!(other instanceof CityConfig.Offline)) {
                return false;
            } else {
                return true;
            }
        }

        public final kotlinx.serialization.KSerializer serializer() {
            // Serializer for Offline alone.
            return this.lazySerializer$delegate();
        }
    }

    /**
     * Destination identified by one required route id.
     */
    @Serializable
    final class Route implements CityConfig {

        /**
         * Created at class init through the public marker constructor.
         */
        public static final CityConfig.Route.RouteCompanion Companion = new CityConfig.Route.RouteCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
        /**
         * Written at descriptor index 0.
         */
        private final int routeId;

        /**
         * @see Route.RouteCompanion#serializer()
         */
        public Route(int routeId) {
            // Any int is accepted, including 0 and negatives.
            this.routeId = routeId;
        }

        public Route(int seen1, int routeId, SerializationConstructorMarker serializationConstructorMarker) {
            // routeId is required; without bit 0, PluginExceptionsKt.throwMissingFieldException reports it missing rather than leaving 0
            // as the route.
            if (1 != (seen1 & 1)) {
                // Always throws, so routeId is assigned only on success.
                PluginExceptionsKt.throwMissingFieldException(seen1, 1, CityConfig.Route.RouteSerializer.INSTANCE.getDescriptor());
            }

            // Reached only when bit 0 is set.
            this.routeId = routeId;
        }

        public static final void write(CityConfig.Route self, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor serialDesc) {
            // Always writes routeId, since it has no default.
            output.encodeIntElement(serialDesc, 0, self.routeId);
        }

        public final int getRouteId() {
            // Returns the final routeId.
            return this.routeId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CityConfig.Route)) {
                return false;
            }
            CityConfig.Route route = (CityConfig.Route) other;
            // Equal when the route ids match.
            return this.routeId == route.routeId;
        }

        @Override
        public int hashCode() {
            // The hash is the id itself, so Route(42) hashes to 42; a Stop with the same id has
            // the same hash, but equals still tells them apart by class.
            return this.routeId;
        }

        @Override
        public String toString() {
            // Prints, for example, Route(routeId=42).
            return "Route(routeId=" + this.routeId + ")";
        }

        /**
         * Serializer for Route; INSTANCE is assigned in the static block.
         */
        public static final class RouteSerializer implements GeneratedSerializer {

            private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
            /**
             * Set in the static block before the descriptor is created.
             */
            public static final CityConfig.Route.RouteSerializer INSTANCE;

            private RouteSerializer() {
            }

            @Override
            public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            static {
                // The instance comes first because the descriptor constructor takes it as its
                // owner.
                RouteSerializer serializer = new RouteSerializer();
                INSTANCE = serializer;
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.core.model.navigation.CityConfig.Route", serializer, 1);
                // false marks routeId as required.
                generatedDescriptor.addElement("routeId", false);
                descriptor = generatedDescriptor;
            }

            @Override
            public final CityConfig.Route deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // The descriptor assigned during class init.
                kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = RouteSerializer.descriptor;
                kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                int routeId;
                // Starts at 1 for the sequential path, which always reads the id.
                int seen0 = 1;
                if (compositeDecoder.decodeSequentially()) {
                    routeId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                } else {
                    // The 0 placeholder is never kept, because a missing id leaves seen0 at 0 and
                    // the constructor throws.
                    routeId = 0;
                    seen0 = 0;
                    boolean decodeElementIndex = true;

                    while (decodeElementIndex) {
                        // Returns 0 for routeId or -1 at the end of the structure.
                        int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                        if (index == -1) {
                            decodeElementIndex = false;
                        } else if (index == 0) {
                            // A repeated key overwrites the earlier id.
                            routeId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                            seen0 = 1;
                        } else {
                            // Indices other than 0 and -1 abort decoding.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                compositeDecoder.endStructure(serialDescriptor);
                // The marker constructor applies the required-field check.
                return new CityConfig.Route(seen0, routeId, (SerializationConstructorMarker) null);
            }

            @Override
            public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
                // Casts the argument, throwing ClassCastException for other types.
                this.encodeValue(encoder, (CityConfig.Route) value);
            }

            /**
             * Opens the structure, writes through Route.write, and closes it.
             */
            public final void encodeValue(kotlinx.serialization.encoding.Encoder encoder, CityConfig.Route value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
                kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                CityConfig.Route.write(value, compositeEncoder, serialDescriptor);
                compositeEncoder.endStructure(serialDescriptor);
            }

            @Override
            public kotlinx.serialization.KSerializer[] childSerializers() {
                // A single IntSerializer for the one element.
                return new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE};
            }

            @Override
            public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
                // Route has no type parameters.
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        }

        /**
         * Companion exposing Route.Companion.serializer().
         */
        public static final class RouteCompanion {

            /**
             * @see Route.RouteCompanion#serializer()
             */
            private RouteCompanion() {
            }

            /**
             * Public marker constructor for the static Companion field.
             */
            public RouteCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                this();
            }

            public final kotlinx.serialization.KSerializer serializer() {
                // Returns the instance the interface companion places at index 7.
                return CityConfig.Route.RouteSerializer.INSTANCE;
            }
        }
    }

    /**
     * Stateless singleton destination with class-based equality.
     */
    @Serializable
    final class RouteList implements CityConfig {

        /**
         * Lazy serializer in PUBLICATION mode, built on first access.
         */
        private static final kotlin.Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
        /**
         * The only RouteList instance.
         */
        public static final CityConfig.RouteList INSTANCE = new CityConfig.RouteList();

        private RouteList() {
        }

        private static final kotlinx.serialization.KSerializer createSerializer() {
            // Same serial name as the interface companion's RouteList entry.
            return new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.RouteList", CityConfig.RouteList.INSTANCE, new Annotation[0]);
        }

        private final kotlinx.serialization.KSerializer lazySerializer$delegate() {
            // Returns the cached serializer.
            return (kotlinx.serialization.KSerializer) serializerLazy.getValue();
        }

        @Override
        public String toString() {
            // A fixed string.
            return "RouteList";
        }

        @Override
        public int hashCode() {
            // A fixed constant that agrees with equals.
            return 831778782;
        }

        @Override
        public boolean equals(Object other) {
            // Identity check, then instanceof, which rejects null.
            if (this == other) {
                return true;
            } else if (!(other instanceof CityConfig.RouteList)) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Serializer for RouteList alone.
         */
        public final kotlinx.serialization.KSerializer serializer() {
            return this.lazySerializer$delegate();
        }
    }

    /**
     * Stateless singleton destination.
     */
    @Serializable
    final class Settings implements CityConfig {

        /**
         * Lazy serializer; INSTANCE is assigned before the lambda can run.
         */
        private static final kotlin.Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
        /**
         * The sole Settings instance.
         */
        public static final CityConfig.Settings INSTANCE = new CityConfig.Settings();

        private Settings() {
        }

        private static final kotlinx.serialization.KSerializer createSerializer() {
            // Same serial name as the interface companion's Settings entry.
            return new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.Settings", CityConfig.Settings.INSTANCE, new Annotation[0]);
        }

        private final kotlinx.serialization.KSerializer lazySerializer$delegate() {
            // The first call creates the serializer, and later calls reuse it.
            return (kotlinx.serialization.KSerializer) serializerLazy.getValue();
        }

        @Override
        public String toString() {
            // A fixed string.
            return "Settings";
        }

        @Override
        public int hashCode() {
            // A fixed constant, consistent with equals.
            return 1594609644;
        }

        @Override
        public boolean equals(Object other) {
            // All Settings instances are equal; null and other classes are not.
            if (this == other) {
                return true;
            } else if (!(other instanceof CityConfig.Settings)) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Serializer for Settings alone.
         */
        public final kotlinx.serialization.KSerializer serializer() {
            return this.lazySerializer$delegate();
        }
    }

    /**
     * Destination identified by one required stop id.
     */
    @Serializable
    final class Stop implements CityConfig {

        /**
         * Created at class init through the public marker constructor.
         */
        public static final CityConfig.Stop.StopCompanion Companion = new CityConfig.Stop.StopCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
        /**
         * The only serialized element, at index 0.
         */
        private final int stopId;

        /**
         * @see Stop.StopCompanion#serializer()
         */
        public Stop(int stopId) {
            // Any int is accepted without checks.
            this.stopId = stopId;
        }

        public Stop(int seen1, int stopId, SerializationConstructorMarker serializationConstructorMarker) {
            // stopId is required; without bit 0, PluginExceptionsKt.throwMissingFieldException reports it missing rather than accepting
            // 0.
            if (1 != (seen1 & 1)) {
                // Always throws, so stopId is assigned only on success.
                PluginExceptionsKt.throwMissingFieldException(seen1, 1, CityConfig.Stop.StopSerializer.INSTANCE.getDescriptor());
            }

            // Reached only after the presence check.
            this.stopId = stopId;
        }

        public static final void write(CityConfig.Stop self, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor serialDesc) {
            // Always writes stopId, which has no default.
            output.encodeIntElement(serialDesc, 0, self.stopId);
        }

        public final int getStopId() {
            // Returns the final stopId.
            return this.stopId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CityConfig.Stop)) {
                return false;
            }
            CityConfig.Stop stop = (CityConfig.Stop) other;
            // Equal when the stop ids match.
            return this.stopId == stop.stopId;
        }

        @Override
        public int hashCode() {
            // The hash is the id itself; Stop(7) hashes to 7.
            return this.stopId;
        }

        @Override
        public String toString() {
            // Prints, for example, Stop(stopId=7).
            return "Stop(stopId=" + this.stopId + ")";
        }

        /**
         * Serializer for Stop, built like RouteSerializer.
         */
        public static final class StopSerializer implements GeneratedSerializer {

            private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
            /**
             * Assigned in the static block before the descriptor is built.
             */
            public static final CityConfig.Stop.StopSerializer INSTANCE;

            private StopSerializer() {
            }

            @Override
            public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            static {
                // The instance is created before the descriptor that references it.
                StopSerializer serializer = new StopSerializer();
                INSTANCE = serializer;
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fenlazo.shared.core.model.navigation.CityConfig.Stop", serializer, 1);
                // false marks stopId as required.
                generatedDescriptor.addElement("stopId", false);
                descriptor = generatedDescriptor;
            }

            @Override
            public final CityConfig.Stop deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // The descriptor from class init.
                kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = StopSerializer.descriptor;
                kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                int stopId;
                // 1 for the sequential path, which always reads stopId.
                int seen0 = 1;
                if (compositeDecoder.decodeSequentially()) {
                    stopId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                } else {
                    // The placeholder 0 is never kept, because a missing id makes the constructor
                    // throw.
                    stopId = 0;
                    seen0 = 0;
                    boolean decodeElementIndex = true;

                    while (decodeElementIndex) {
                        // Yields 0 for stopId or -1 at the end.
                        int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                        if (index == -1) {
                            decodeElementIndex = false;
                        } else if (index == 0) {
                            // A repeated key overwrites the earlier id.
                            stopId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                            seen0 = 1;
                        } else {
                            // Unknown indices stop decoding.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                compositeDecoder.endStructure(serialDescriptor);
                // The marker constructor checks that stopId was present.
                return new CityConfig.Stop(seen0, stopId, (SerializationConstructorMarker) null);
            }

            @Override
            public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
                // Casts the argument, throwing ClassCastException for other types.
                this.encodeValue(encoder, (CityConfig.Stop) value);
            }

            /**
             * Opens the structure, writes through Stop.write, and closes it.
             */
            public final void encodeValue(kotlinx.serialization.encoding.Encoder encoder, CityConfig.Stop value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
                kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                CityConfig.Stop.write(value, compositeEncoder, serialDescriptor);
                compositeEncoder.endStructure(serialDescriptor);
            }

            @Override
            public kotlinx.serialization.KSerializer[] childSerializers() {
                // A single IntSerializer for stopId.
                return new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE};
            }

            @Override
            public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
                // Stop has no type parameters.
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        }

        /**
         * Companion exposing Stop.Companion.serializer().
         */
        public static final class StopCompanion {

            /**
             * @see Stop.StopCompanion#serializer()
             */
            private StopCompanion() {
            }

            /**
             * Public marker constructor for the static Companion field.
             */
            public StopCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                this();
            }

            public final kotlinx.serialization.KSerializer serializer() {
                // Returns the instance the interface companion places at index 10.
                return CityConfig.Stop.StopSerializer.INSTANCE;
            }
        }
    }

    /**
     * Stateless singleton destination, last in the interface companion's list.
     */
    @Serializable
    final class Transit implements CityConfig {

        /**
         * Lazy serializer, created on first access.
         */
        private static final kotlin.Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
        /**
         * The only Transit instance.
         */
        public static final CityConfig.Transit INSTANCE = new CityConfig.Transit();

        private Transit() {
        }

        private static final kotlinx.serialization.KSerializer createSerializer() {
            // Same serial name as the interface companion's Transit entry.
            return new ObjectSerializer("com.fenlazo.shared.core.model.navigation.CityConfig.Transit", CityConfig.Transit.INSTANCE, new Annotation[0]);
        }

        private final kotlinx.serialization.KSerializer lazySerializer$delegate() {
            // Returns the cached serializer.
            return (kotlinx.serialization.KSerializer) serializerLazy.getValue();
        }

        @Override
        public String toString() {
            // A fixed string.
            return "Transit";
        }

        @Override
        public int hashCode() {
            // A fixed constant that agrees with equals.
            return -923351830;
        }

        @Override
        public boolean equals(Object other) {
            // Identity check first; the instanceof test also rejects null.
            if (this == other) {
                return true;
            } else if (!(other instanceof CityConfig.Transit)) {
                return false;
            } else {
                return true;
            }
        }

        public final kotlinx.serialization.KSerializer serializer() {
            // Serializer for Transit alone, with no discriminator.
            return this.lazySerializer$delegate();
        }
    }
}
