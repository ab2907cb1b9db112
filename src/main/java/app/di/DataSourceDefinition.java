/*
 * Koin factory for the LocationAccess singleton: fetches a LocationManager and a PermissionChecker
 * from the resolving scope and passes both to LocationAccess, built once on the first request.
 */
package app.di;

import app.location.LocationManager;
import app.media.LocationAccess;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import permission.PermissionChecker;

public final class DataSourceDefinition implements Function2<Scope, ParametersHolder, LocationAccess> {
    @Override
    public LocationAccess invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups are unqualified and by exact class, so they only match definitions
        // registered without a qualifier for LocationManager and PermissionChecker, or bound to
        // those types.
        LocationManager client = (LocationManager) $this$single.get(Reflection.getOrCreateKotlinClass(LocationManager.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        PermissionChecker checker = (PermissionChecker) $this$single.get(Reflection.getOrCreateKotlinClass(PermissionChecker.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        return new LocationAccess(client, checker);
    }
}
