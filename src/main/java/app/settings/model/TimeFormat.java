/*
 * Defines the two time display formats and supplies a kotlinx.serialization KSerializer that
 * writes them under lowercase serial names. The serializer is built lazily on the first
 * Companion.serializer() call through the shared Lazy holder and reused afterward. PUBLICATION
 * mode permits parallel first builds but keeps a single result.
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
public enum TimeFormat {
    RELATIVE,
    ABSOLUTE;

    private static final EnumEntries<TimeFormat> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Provides static typesafe access to {@link kotlinx.serialization.KSerializer} for <code>TimeFormat</code> enum
     */
    public static final TimeFormatCompanion Companion = new TimeFormatCompanion(null);
    private static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
        return TimeFormat.createSerializerDescriptor();
    });

    private static final KSerializer createSerializerDescriptor() {
        // Position pairs names with values(), so RELATIVE is encoded as "relative" and ABSOLUTE as
        // "absolute". Both arrays must hold exactly two entries to match the constant count.
        return EnumsKt.createAnnotatedEnumSerializer("com.fenlazo.shared.core.model.settings.TimeFormat", values(), new String[]{"relative", "absolute"}, new Annotation[][]{null, null}, (Annotation[]) null);
    }

    public static final Lazy getSerializerLazy() {
        return serializerLazy;
    }

    public static final class TimeFormatCompanion {
        private TimeFormatCompanion() {
        }

        private final KSerializer getSerializerDescriptor() {
            return (KSerializer) TimeFormat.getSerializerLazy().getValue();
        }

        public final KSerializer serializer() {
            return getSerializerDescriptor();
        }

        public TimeFormatCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
