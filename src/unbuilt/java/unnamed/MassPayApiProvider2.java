/*
 * Provider for the mass-pay service. Each get() takes a MassPayApi from the injected provider,
 * wraps it in a new MassPayApiImpl and returns the result of df.b_2.c, cast to MarkerInterface.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MassPayApiProvider2 implements Of.a_2 {
    public final ApiModule factory;
    public final Of.a_2 massPayApiProvider;

    public MassPayApiProvider2(ApiModule apiModule, Of.a_2 provider) {
        this.factory = apiModule;
        this.massPayApiProvider = provider;
    }

    @Override
    public final Object get() {
        ApiModule apiModule = this.factory;
        MassPayApi massPayApi = (MassPayApi) this.massPayApiProvider.get();
        // getClass() only makes a null module throw. The module has no other role here.
        apiModule.getClass();
        // A null API from the upstream provider fails here.
        Intrinsics.checkNotNullParameter(massPayApi, "massPayApi");
        return (MarkerInterface) df.b_2.c(new MassPayApiImpl(massPayApi));
    }
}
