/*
 * On each get, takes a MassPayApi from massPayApiProvider and wraps it in a new
 * MassPayRepositoryImpl. It returns that repository passed through df.b_2.c.
 */
package unnamed;

public final class MassPayServiceProvider implements Of.a_2 {
   public final NetworkModule module;
   public final Of.a_2 massPayApiProvider;

   public MassPayServiceProvider(NetworkModule module, Of.a_2 massPayApiProvider) {
      this.module = module;
      this.massPayApiProvider = massPayApiProvider;
   }

   @Override
   public final Object get() {
      MassPayApi massPayApi = (MassPayApi) this.massPayApiProvider.get();
      return df.b_2.c(new MassPayRepositoryImpl(massPayApi));
   }
}
