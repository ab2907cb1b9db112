/*
 * Container factory for VehicleAnimationRepository: create resolves the unnamed PrefsReader and
 * then SyncTimeStore from the given scope and passes both to the constructor.
 */
package app.di6;

import app.prefs.PrefsReader;
import app.settings2.VehicleAnimationRepository;
import app.sync4.SyncTimeStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class VehicleAnimationRepositoryDefinition implements Function2 {
    public final Object create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        PrefsReader prefsReader = (PrefsReader) scope.get(Reflection.getOrCreateKotlinClass(PrefsReader.class), null, null);
        // The SyncTimeStore lookup may build it and TokenSync on first use; if it fails, the
        // exception leaves this call and nothing is returned.
        return new VehicleAnimationRepository(prefsReader, (SyncTimeStore) scope.get(Reflection.getOrCreateKotlinClass(SyncTimeStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope) scope, (ParametersHolder) params);
    }
}
