/*
 * Supplies the payments REST service for injection: each get asks the Retrofit provider for an
 * instance and has Retrofit create a PaymentsRestService implementation from it.
 */
package unnamed;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceProvider4 implements Provider {
    public final ApiServiceModule module;
    public final Provider retrofitProvider;

    public ApiServiceProvider4(ApiServiceModule module, Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        Retrofit retrofit = (Retrofit) this.retrofitProvider.get();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // checkNotNullFromProvides throws if create returned null, so callers never receive a null
        // service.
        return Preconditions.checkNotNullFromProvides(retrofit.create(PaymentsRestService.class));
    }
}
