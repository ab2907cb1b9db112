/*
 * Provider for the save-card API. Each get() takes a CardAuthorizeApi from the injected provider,
 * wraps it in a new SaveCardApi and returns the result of df.b_2.c, cast to ContentMarker.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorizeCardApiProvider implements Of.a_2 {
    public final ApiModule factory;
    public final Of.a_2 authorizeCardApiProvider;

    public AuthorizeCardApiProvider(ApiModule apiModule, Of.a_2 provider) {
        this.factory = apiModule;
        this.authorizeCardApiProvider = provider;
    }

    @Override
    public final Object get() {
        ApiModule apiModule = this.factory;
        CardAuthorizeApi cardAuthorizeApi = (CardAuthorizeApi) this.authorizeCardApiProvider.get();
        // getClass() only makes a null module throw. The module is not otherwise used.
        apiModule.getClass();
        // A null API from the upstream provider fails here.
        Intrinsics.checkNotNullParameter(cardAuthorizeApi, "authorizeCardApi");
        return (ContentMarker) df.b_2.c(new SaveCardApi(cardAuthorizeApi));
    }
}
