/*
 * Defines the three color scheme choices and supplies a kotlinx.serialization KSerializer that
 * writes each constant under its own serial name instead of its Java name. Callers reach the
 * serializer through Companion.serializer(), which reads the shared Lazy holder, so the serializer
 * is built only on first request. PUBLICATION mode allows concurrent first callers to each run the
 * builder, but all of them then see a single stored result.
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
public enum ColorSchema {
    Light,
    Night,
    System;

    private static final EnumEntries<ColorSchema> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Provides static typesafe access to {@link kotlinx.serialization.KSerializer} for <code>ColorSchema</code> enum
     */
    public static final ColorSchemaCompanion Companion = new ColorSchemaCompanion(null);
    private static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
        return ColorSchema.createSerializerDescriptor();
    });

    private static final KSerializer createSerializerDescriptor() {
        // Serial names pair with values() by index, so Light is encoded as "white", Night as
        // "black" and System as "default". Reordering either the constants or this array changes
        // the stored form, and all three arrays must keep the same length.
        return EnumsKt.createAnnotatedEnumSerializer("com.fenlazo.shared.core.model.settings.ColorSchema", values(), new String[]{"white", "black", "default"}, new Annotation[][]{null, null, null}, (Annotation[]) null);
    }

    public static final Lazy getSerializerLazy() {
        return serializerLazy;
    }

    public static final class ColorSchemaCompanion {
        private ColorSchemaCompanion() {
        }

        private final KSerializer getSerializerDescriptor() {
            return (KSerializer) ColorSchema.getSerializerLazy().getValue();
        }

        public final KSerializer serializer() {
            return getSerializerDescriptor();
        }

        /**
         * The public constructor takes a marker argument and only delegates to the private one;
         * the static Companion field is created through it with null.
         */
        public ColorSchemaCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
