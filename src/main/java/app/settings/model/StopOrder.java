/*
 * Defines the three orderings for stops and supplies a kotlinx.serialization KSerializer whose
 * serial names differ from the Java constant names. Companion.serializer() reads the shared Lazy
 * holder, so the serializer is created on first use and then reused. PUBLICATION mode lets
 * concurrent first callers race to build it while keeping one result.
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
public enum StopOrder {
    ARRIVAL_TIME,
    GPS_TIME,
    ROUTE_NUMBER;

    private static final EnumEntries<StopOrder> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Provides static typesafe access to {@link kotlinx.serialization.KSerializer} for <code>StopOrder</code> enum
     */
    public static final StopOrderCompanion Companion = new StopOrderCompanion(null);
    private static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
        return StopOrder.createSerializerDescriptor();
    });

    private static final KSerializer createSerializerDescriptor() {
        // The serial names are matched by index and do not follow the constant names. ARRIVAL_TIME
        // is written as "arrivalTime", GPS_TIME as "realTime" and ROUTE_NUMBER as "routeNumber".
        // Renaming a constant leaves the encoded form unchanged, but reordering the constants or
        // this array does change it.
        return EnumsKt.createAnnotatedEnumSerializer("com.fenlazo.shared.core.model.settings.StopOrder", values(), new String[]{"arrivalTime", "realTime", "routeNumber"}, new Annotation[][]{null, null, null}, (Annotation[]) null);
    }

    public static final Lazy getSerializerLazy() {
        return serializerLazy;
    }

    public static final class StopOrderCompanion {
        private StopOrderCompanion() {
        }

        private final KSerializer getSerializerDescriptor() {
            return (KSerializer) StopOrder.getSerializerLazy().getValue();
        }

        public final KSerializer serializer() {
            return getSerializerDescriptor();
        }

        public StopOrderCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
