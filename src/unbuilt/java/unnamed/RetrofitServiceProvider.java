/*
 * On each get, builds a GetSignatureApi from the Retrofit instance supplied by the held provider.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class RetrofitServiceProvider implements Of.a_2 {
    public final ApiModule module;
    public final Of.a_2 retrofitProvider;

    public RetrofitServiceProvider(ApiModule module, Of.a_2 retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        Retrofit retrofit = (Retrofit) this.retrofitProvider.get();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // retrofit.create is called on every get, so no API instance is kept here. The result is
        // passed through df.b_2.c before being returned.
        return (GetSignatureApi) df.b_2.c((GetSignatureApi) retrofit.create(GetSignatureApi.class));
    }
}
