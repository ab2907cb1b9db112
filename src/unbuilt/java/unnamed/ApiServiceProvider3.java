/*
 * Supplies an ApiService on each get call: it takes the object from retrofitProvider, casts it to
 * Zh.E_2, asks it for ApiService.class, and passes the result through df.b_2.c before returning
 * it.
 */
package unnamed;

public final class ApiServiceProvider3 implements Of.a_2
{
    public final ApiModule module;

    public final Of.a_2 retrofitProvider;

    public ApiServiceProvider3(ApiModule module, Of.a_2 retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        Zh.E_2 retrofit = (Zh.E_2) this.retrofitProvider.get();
        return (ApiService) df.b_2.c((ApiService) retrofit.b(ApiService.class));
    }
}
