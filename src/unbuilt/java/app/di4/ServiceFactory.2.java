package app.di4;

import Oh.a_2;
import Rh.b_2;
import android.content.Context;
import app.database2.DatabaseProvider;
import rg.p_2;
import sg.O_2;
import sg.t_2;
import storage.sync.SyncCountryTimeStore;

/**
 * Builds a DatabaseProvider from the Context and SyncCountryTimeStore already held by the
 * container.
 */
public final class ServiceFactory implements p_2 {
    public final Object create(b_2 $this$single, a_2 it) {
        t_2.h($this$single, "$this$single");
        t_2.h(it, "it");
        // Both dependencies must already be registered, or creating the provider fails at first
        // lookup.
        Context context = (Context) $this$single.g(O_2.b(Context.class), null, null);
        SyncCountryTimeStore store = (SyncCountryTimeStore) $this$single.g(O_2.b(SyncCountryTimeStore.class), null, null);
        return new DatabaseProvider(context, store);
    }

    @Override
    public Object s0(Object scope, Object parameters) {
        return this.create((b_2) scope, (a_2) parameters);
    }
}
