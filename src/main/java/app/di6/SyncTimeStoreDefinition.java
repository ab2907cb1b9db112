/*
 * Container factory for SyncTimeStore: create resolves the unnamed PrefsReader and then TokenSync
 * from the given scope and passes both to the constructor.
 */
package app.di6;

import app.prefs.PrefsReader;
import app.sync4.SyncTimeStore;
import app.sync4.TokenSync;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SyncTimeStoreDefinition implements Function2 {
    public final Object create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null);
        // TokenSync's own factory needs only PrefsReader, so this lookup cannot loop back here; a
        // failed lookup leaves no SyncTimeStore made.
        return new SyncTimeStore(prefsReader, (TokenSync) scope.get(Reflection.getOrCreateKotlinClass(TokenSync.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope) scope, (ParametersHolder) params);
    }
}
