/*
 * Provides an action item whose run step calls the given onRetry callback. Its title is either the
 * string passed in or a default text read from the lazily resolved SettingsDependencies. The
 * dependency lookup is delegated to DepsFactory, with this object as the Koin owner.
 */
package app.settings.inject;

import app.registry.FieldRegistry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import app.action.ActionItem;
import deps.SettingsDependencies;

public final class SettingsComponentFactory implements ActionItem, KoinComponent {

    private final Function0 onRetry;
    private final Lazy deps$delegate;
    private final String title;

    public SettingsComponentFactory(String title, Function0 onRetry) {
        Intrinsics.checkNotNullParameter(onRetry, "onRetry");
        this.onRetry = onRetry;
        // Uses Koin's default lazy mode and passes null qualifier and parameters, so DepsFactory
        // requests the default SettingsDependencies binding on first access.
        this.deps$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new DepsFactory(
                this,
                null,
                null
        ));
        // A null title forces the lazy dependencies during construction, so Koin must already hold
        // the binding. Any non-null title, even empty, is kept as is and leaves the lookup
        // unforced.
        this.title = title == null ? getDeps().getString(FieldRegistry.INSTANCE.defaultTitle()) : title;
    }


    @Override
    public void run() {
        this.onRetry.invoke();
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    private SettingsDependencies getDeps() {
        return (SettingsDependencies) this.deps$delegate.getValue();
    }
}
