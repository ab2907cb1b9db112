/*
 * Adapts Firebase Remote Config to RemoteConfigSource. The Firebase instance is resolved lazily on
 * first use, and fetch starts a fetch-and-activate without waiting for it. The getters turn
 * Firebase's defaults for a missing key (zero for numbers, empty string for text) into null.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.ktx.Firebase;

import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseRemoteConfigSource implements RemoteConfigSource {

    private final Lazy config;

    public FirebaseRemoteConfigSource() {
        // Nothing touches Firebase at construction; the instance is created on the first getConfig
        // call and reused afterwards.
        this.config = LazyKt.lazy(() -> createRemoteConfig());
    }

    private final FirebaseRemoteConfig getConfig() {
        return (FirebaseRemoteConfig) this.config.getValue();
    }

    private static final FirebaseRemoteConfig createRemoteConfig() {
        return RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
    }

    @Override
    public void fetch() {
        // The returned Task is discarded, so newly fetched values may only appear in reads made
        // after it completes.
        getConfig().fetchAndActivate();
    }

    @Override
    public Integer getInt(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Example: a key set to 5 yields 5, while a missing key reads as 0 and returns null.
        long value = getConfig().getLong(key);
        // A zero value is treated as unset.
        if (value == 0) {
            return null;
        }
        Integer result;
        try {
            result = (int) value;
        } catch (Throwable e) {
            result = null;
        }
        return result;
    }

    @Override
    public String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String value = getConfig().getString(key);
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        // An empty string, which is what a missing key reads as, becomes null.
        if (Intrinsics.areEqual(value, "")) {
            return null;
        }
        return value;
    }
}
