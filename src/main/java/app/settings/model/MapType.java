/*
 * Defines the three map display types and supplies a kotlinx.serialization KSerializer that writes
 * each constant under a lowercase serial name. Companion.serializer() reads the shared Lazy
 * holder, so the serializer is built only when first needed. Under PUBLICATION mode, concurrent
 * first calls may each run the builder, yet all callers end up with the same stored instance.
 */
package app.settings.model;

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
public enum MapType {
    DEFAULT,
    HYBRID,
    SATELLITE;

    private static final EnumEntries<MapType> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Provides static typesafe access to {@link kotlinx.serialization.KSerializer} for <code>MapType</code> enum
     */
    public static final MapTypeCompanion Companion = new MapTypeCompanion(null);
    private static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
        return MapType.createSerializerDescriptor();
    });

    private static final KSerializer createSerializerDescriptor() {
        // Index order ties names to constants, so DEFAULT becomes "default", HYBRID "hybrid" and
        // SATELLITE "satellite". The name and annotation arrays must stay as long as values() and
        // in the same order.
        return EnumsKt.createAnnotatedEnumSerializer("com.fenlazo.shared.core.model.settings.MapType", values(), new String[]{"default", "hybrid", "satellite"}, new Annotation[][]{null, null, null}, (Annotation[]) null);
    }

    public static final Lazy getSerializerLazy() {
        return serializerLazy;
    }

    public static final class MapTypeCompanion {
        private MapTypeCompanion() {
        }

        private final KSerializer getSerializerDescriptor() {
            return (KSerializer) MapType.getSerializerLazy().getValue();
        }

        public final KSerializer serializer() {
            return getSerializerDescriptor();
        }

        /**
         * Used only to create the static Companion with a null marker; it simply delegates to the
         * private constructor.
         */
        public MapTypeCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
