/*
 * Six vehicle states, made serializable with kotlinx.serialization. The serializer is built lazily
 * on the first call to Companion.serializer and then reused from serializerLazy.
 */
package app.vehicle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.EnumsKt;

import java.lang.annotation.Annotation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Serializable
public enum VehicleStatus {
    OK,
    STOP,
    SLEEP,
    END_STOP,
    OUT_OF_ROUTE,
    NO_DATA;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    /**
     * PUBLICATION mode lets concurrent first calls each run createSerializer, but all of them then
     * return the single value that was published first.
     */
    private static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

    // Constants are serialized by their ordinal names "0".."5".
    private static final KSerializer createSerializer() {
        // The annotation array holds one null per constant, so no constant carries its own
        // annotations; the order of values() decides which name goes with which constant.
        return EnumsKt.createAnnotatedEnumSerializer("com.fenlazo.shared.feature.map.vehicle.model.VehicleStatus", values(), new String[]{"0", "1", "2", "3", "4", "5"}, new Annotation[][]{null, null, null, null, null, null}, null);
    }

    public static final Lazy getSerializerLazy() {
        return serializerLazy;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private final KSerializer getSerializerValue() {
            return (KSerializer) VehicleStatus.getSerializerLazy().getValue();
        }

        public final KSerializer serializer() {
            return getSerializerValue();
        }
    }
}
