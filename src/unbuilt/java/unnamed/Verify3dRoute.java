/*
 * Defines the navigation route that carries one Verify3dData, serialized with its companion
 * serializer under the route name verify_3d_route.
 */
package unnamed;

import com.velvetec.ecomsdk.data.inner.Verify3dData;

import kotlin.jvm.internal.Intrinsics;

public final class Verify3dRoute extends NavRoute {
    public Verify3dRoute(Verify3dData verify3dData) {
        super("verify_3d_route", Verify3dData.Companion.serializer(), new Verify3dData[]{verify3dData}, 0);
        Intrinsics.checkNotNullParameter(verify3dData, "verify3dData");
    }
}
