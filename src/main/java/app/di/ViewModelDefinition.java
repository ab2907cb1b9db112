/*
 * Koin factory for AuthRepositoryImpl, a root singleton that the module also serves for
 * AuthRepository. On the first request it resolves ApiClient, AuthRequest, the user name store,
 * TokenSync and the user image store, and passes them to the constructor in that order.
 */
package app.di;

import app.api.ApiClient;
import app.api.AuthRepositoryImpl;
import app.sync4.TokenSync;
import app.sync4.UserImageStore;
import app.sync4.UserNameStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.login2.AuthRequest;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ViewModelDefinition implements Function2<Scope, ParametersHolder, AuthRepositoryImpl> {
    @Override
    public AuthRepositoryImpl invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ApiClient is a singleton from the same module; if it has not been created yet, it is
        // built on demand with the server-keyed HttpClient.
        ApiClient apiClient = (ApiClient) $this$single.get(Reflection.getOrCreateKotlinClass(ApiClient.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        AuthRequest authRequest = (AuthRequest) $this$single.get(Reflection.getOrCreateKotlinClass(AuthRequest.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        UserNameStore userNameStore = (UserNameStore) $this$single.get(Reflection.getOrCreateKotlinClass(UserNameStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        // TokenSync is also a dependency of SyncRepository, and both resolve it from the same
        // unqualified definition.
        TokenSync tokenSync = (TokenSync) $this$single.get(Reflection.getOrCreateKotlinClass(TokenSync.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        UserImageStore userImageStore = (UserImageStore) $this$single.get(Reflection.getOrCreateKotlinClass(UserImageStore.class), (Qualifier) null, (Function0<ParametersHolder>) null);
        return new AuthRepositoryImpl(apiClient, authRequest, userNameStore, tokenSync, userImageStore);
    }
}
