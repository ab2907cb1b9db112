/*
 * Each get call creates a new Ah.a_2, sets it to BASIC and returns it after passing it through
 * df.b_2.c. The stored network module is only read with getClass.
 */
package unnamed;

public final class HttpClientProvider implements Of.a_2 {
    public final NetworkModule networkConfig;

    public HttpClientProvider(NetworkModule networkConfig) {
        this.networkConfig = networkConfig;
    }

    @Override
    public final Object get() {
        this.networkConfig.getClass();
        Ah.a_2 httpClient = new Ah.a_2(null, 1, null);
        httpClient.b(Ah.a_2.a_3.BASIC);
        return (Ah.a_2) df.b_2.c(httpClient);
    }
}
