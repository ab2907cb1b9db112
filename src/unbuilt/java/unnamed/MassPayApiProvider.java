/*
 * Provider whose get() fetches a MassPayApi from the wrapped provider on each call, wraps it in a
 * new MassPayCheckTokenRepository, and returns the result of b_2.c on that repository cast to
 * CheckTokenService.
 */
package unnamed;

import Of.a_2;
import df.b_2;
import sg.Intrinsics;

public final class MassPayApiProvider implements a_2 {
    public final MassPayModule module;
    public final a_2 apiProvider;

    public MassPayApiProvider(MassPayModule module, a_2 apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public final Object get() {
        MassPayModule module = this.module;
        MassPayApi massPayApi = (MassPayApi) this.apiProvider.get();
        module.getClass();
        Intrinsics.h(massPayApi, "massPayApi");
        return (CheckTokenService) b_2.c(new MassPayCheckTokenRepository(massPayApi));
    }
}
