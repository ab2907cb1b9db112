/*
 * Route named verify_2d_route that carries exactly one Verify2dData, passed to NavRoute together
 * with that type's serializer.
 */
package unnamed;

import com.velvetec.ecomsdk.data.inner.Verify2dData;

public final class Verify2dRoute extends NavRoute {
    public Verify2dRoute(Verify2dData verify2dData) {
        super("verify_2d_route", Verify2dData.Companion.serializer(), new Verify2dData[]{verify2dData}, 0);
        // Java requires super to run first, so a null argument is already wrapped in the array
        // before this check throws.
        sg.t_2.h(verify2dData, "verify2dData");
    }
}
