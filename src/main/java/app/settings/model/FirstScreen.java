/*
 * Defines the ten screens that can be chosen as the first screen and supplies a
 * kotlinx.serialization KSerializer that maps each constant to a lowercase, hyphenated serial
 * name. The serializer is created lazily on the first Companion.serializer() call through the
 * shared Lazy holder. PUBLICATION mode means several threads may build it at once, but one result
 * is kept and returned from then on. Adding a constant requires a matching entry in both the name
 * array and the annotation array.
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
public enum FirstScreen {
    NEARBY,
    COMPILE,
    ROUTES,
    FAVORITES,
    FAVORITES_PLACES,
    FAVORITES_STOPS,
    FAVORITES_ROUTES,
    FAVORITES_SCHEDULES,
    FAVORITES_WAYS,
    SETTINGS;

    private static final EnumEntries<FirstScreen> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Provides static typesafe access to {@link kotlinx.serialization.KSerializer} for <code>FirstScreen</code> enum
     */
    public static final FirstScreenCompanion Companion = new FirstScreenCompanion(null);
    /**
     * Deferring creation keeps the cost of building the serializer out of enum class
     * initialization until a caller actually asks for it.
     */
    private static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
        return FirstScreen.createSerializerDescriptor();
    });

    private static final KSerializer createSerializerDescriptor() {
        // Names are matched to values() by position, so FAVORITES_PLACES encodes as
        // "favorite-places" and FAVORITES_WAYS as "favorite-ways". Both arrays hold ten entries,
        // one per constant; inserting a constant anywhere but in step with these arrays would
        // shift every later name.
        return EnumsKt.createAnnotatedEnumSerializer("com.fenlazo.shared.core.model.settings.FirstScreen", values(), new String[]{"nearby", "compile", "routes", "favorites", "favorite-places", "favorite-stops", "favorite-routes", "favorite-schedules", "favorite-ways", "settings"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null}, (Annotation[]) null);
    }

    public static final Lazy getSerializerLazy() {
        return serializerLazy;
    }

    public static final class FirstScreenCompanion {
        private FirstScreenCompanion() {
        }

        private final KSerializer getSerializerDescriptor() {
            return (KSerializer) FirstScreen.getSerializerLazy().getValue();
        }

        public final KSerializer serializer() {
            return getSerializerDescriptor();
        }

        public FirstScreenCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
