package com.google.android.gms.ads.mediation;

import hooks.RuntimeHook;

import android.os.Bundle;

public final class MediationAdapter$zza {
    private int a_5;

    /**
     * Always returns a new empty Bundle, after RuntimeHook.run() has run.
     */
    public final Bundle zzaes() {
        Bundle bundle = new Bundle();
        int flags = this.a_5;
        RuntimeHook.run();
        return bundle;
    }

    // The argument is ignored; the value is always set to 1.
    public final MediationAdapter$zza zzdv(int flags) {
        this.a_5 = 1;
        // Returns this so calls can be chained.
        return this;
    }
}
