package app.data.city;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

/**
 * Şəhər scope-u üçün Koin köməkçiləri.
 */
public abstract class CityModule {

    private static final StringQualifier cityQualifier = QualifierKt.named("city");

    /**
     * Verilən şəhər id-si üçün scope-u lazy alır.
     */
    public static final Lazy<Scope> cityFlow(
            KoinComponent scope,
            final int cityId) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        // The scope is fetched only on first access to the Lazy, not when this method is called.
        return LazyKt.lazy(() -> loadCity(scope, cityId));
    }

    /** Şəhər id-sini scope id-si kimi götürüb "city" qualifier-i ilə scope alır. */
    private static final Scope loadCity(KoinComponent scope, int cityId) {
        // The id becomes the scope id, so the same city id returns the same scope and the same
        // scoped instances. Different ids get separate instances.
        return scope.getKoin().getOrCreateScope(
                String.valueOf(cityId),
                cityQualifier,
                null);
    }

    /** "city" qualifier-ini qaytarır. */
    public static final StringQualifier getCityQualifier() {
        return cityQualifier;
    }
}
