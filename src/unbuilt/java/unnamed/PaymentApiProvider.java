/*
 * Provider that builds the MassPayApi client. It takes a Retrofit instance from another provider,
 * creates the interface from it, and returns it after passing it through df.b_2.c.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class PaymentApiProvider implements Of.a_2 {
    public final JsonTestApiClientFactory module;
    public final Of.a_2 retrofitProvider;

    public PaymentApiProvider(JsonTestApiClientFactory jsonTestApiClientFactory, Of.a_2 provider) {
        this.module = jsonTestApiClientFactory;
        this.retrofitProvider = provider;
    }

    @Override
    public final Object get() {
        JsonTestApiClientFactory jsonTestApiClientFactory = this.module;
        Object obj = this.retrofitProvider.get();
        Retrofit retrofit = (Retrofit) obj;
        // getClass() here only forces a null check on the module; no method of the module is
        // called.
        jsonTestApiClientFactory.getClass();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(MassPayApi.class);
        return (MassPayApi) df.b_2.c((MassPayApi) create);
    }
}
