// Stand-in for firebase-config-ktx's `Firebase.remoteConfig` accessor (see FirebaseRemoteConfig).
package com.google.firebase.remoteconfig.ktx;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigKt {
    private RemoteConfigKt() {
    }

    public static FirebaseRemoteConfig getRemoteConfig(Firebase firebase) {
        return FirebaseRemoteConfig.getInstance();
    }
}
