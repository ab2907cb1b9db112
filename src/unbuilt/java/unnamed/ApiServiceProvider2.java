/*
 * On each get, asks retrofitProvider for a Zh.E_2, calls its b method with ApiService.class, and
 * returns that result passed through df.b_2.c.
 */
package unnamed;

public final class ApiServiceProvider2 implements Of.a_2 {
   public final NetworkModule module;
   public final Of.a_2 retrofitProvider;

   public ApiServiceProvider2(NetworkModule module, Of.a_2 retrofitProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public final Object get() {
      Zh.E_2 retrofit = (Zh.E_2) this.retrofitProvider.get();
      return df.b_2.c(retrofit.b(ApiService.class));
   }
}
