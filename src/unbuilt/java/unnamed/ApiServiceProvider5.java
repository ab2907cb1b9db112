/*
 * Supplies a CardAuthorizeApi on each get() by pulling a Retrofit instance from the injected
 * provider and letting Retrofit generate the interface implementation, which is then passed
 * through df.b_2.c.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class ApiServiceProvider5 implements Of.a_2 {
    public final JsonTestApiClientFactory retrofitModule;
    public final Of.a_2 retrofitProvider;

    public ApiServiceProvider5(JsonTestApiClientFactory retrofitModule, Of.a_2 retrofitProvider) {
        this.retrofitModule = retrofitModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        Retrofit retrofit = (Retrofit) this.retrofitProvider.get();
        // Fails immediately with a Kotlin null-parameter exception if the provider yields no
        // Retrofit instance.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return (CardAuthorizeApi) df.b_2.c((CardAuthorizeApi) retrofit.create(CardAuthorizeApi.class));
    }
}
