/*
 * Takes layout coordinates, converts the value from coordinates.a() through D0.p_2.f and
 * DensityUtils.pxToDp, and stores the result in the held state on every call.
 */
package unnamed;

public final class ErrorTextMapper extends sg.u_2 implements rg.l_2 {
    public final G.X_2 loadingState;

    public ErrorTextMapper(G.X_2 mutableState) {
        super(1);
        this.loadingState = mutableState;
    }

    @Override
    public final Object M(Object obj) {
        j0.r_2 coordinates = (j0.r_2) obj;
        sg.t_2.h(coordinates, "it");
        this.loadingState.setValue(DensityUtils.pxToDp(D0.p_2.f(coordinates.a())));
        return dg.L_2.a;
    }
}
