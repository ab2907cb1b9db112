/*
 * Builds an HTTP client on request. It pulls a logging interceptor and a Context from two other
 * providers, checks both for null, sets three 60-second time values on a fresh builder, adds the
 * cookie interceptor and then the API interceptor, and builds the client. Each get call creates a
 * new builder and a new client.
 */
package unnamed;

import android.content.Context;

import com.velvetec.ecomsdk.data.data_source.interceptors.ApiInterceptor;
import com.velvetec.ecomsdk.data.data_source.interceptors.ReceivedCookiesInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class HttpClientProvider2 implements Of.a_2 {
    public final NetworkModule module;

    public final Of.a_2 contextProvider;

    public final Of.a_2 loggingInterceptorProvider;

    public HttpClientProvider2(NetworkModule module, Of.a_2 loggingInterceptorProvider, Of.a_2 contextProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Ah.a_2 loggingInterceptor = (Ah.a_2) loggingInterceptorProvider.get();
        Context context = (Context) contextProvider.get();
        Intrinsics.checkNotNullParameter(loggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(context, "context");
        lh.z_2.a_2 builder = new lh.z_2.a_2();
        TimeUnit unit = TimeUnit.SECONDS;
        // Interceptors are added in call order, so cookie handling comes before the API
        // interceptor. df.b_2.c receives the built client, and its result is cast back.
        return (lh.z_2) df.b_2.c(builder.c(60L, unit).P(60L, unit).N(60L, unit).a(new ReceivedCookiesInterceptor(context))
                .a(new ApiInterceptor(context)).b());
    }
}
