/*
 * Splash screen component that obtains a retained splash store for the given city, forwards the
 * store's Selection labels to onFinish, and starts the store. The label subscription lives as long
 * as the component's lifecycle and is disposed on destroy.
 */
package app.di3;

import com.arkivanov.decompose.ComponentContext;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import app.component.ComponentBase;

import com.arkivanov.mvikotlin.core.instancekeeper.InstanceKeeperExtKt;
import com.arkivanov.mvikotlin.core.rx.Disposable;
import com.arkivanov.essenty.lifecycle.LifecycleExtKt;

import kotlin.Unit;

import app.callback.EmitCallback;

import app.screen.PlaceholderComponent;

public final class SplashScreen extends ComponentBase implements PlaceholderComponent {
    /**
     * May be null; it is passed unchecked to SplashStoreFactory whenever a new store is built.
     */
    private final String cityName;
    private final SplashContract presenter;
    private final String screenName;

    public SplashScreen(ComponentContext context, String cityName, final kotlin.jvm.functions.Function1 onFinish) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        // Must be assigned before getStore runs, because getStore may call createPresenter at once
        // and read this field.
        this.cityName = cityName;
        InstanceKeeper retainedInstanceStore = getInstanceKeeper();
        final SplashScreen splashScreen = this;
        Function0 presenterFactory = () -> SplashScreen.createPresenter(splashScreen);
        // getStore keeps the store in the InstanceKeeper, so a retained store is reused when the
        // component is recreated, and the factory runs only when the keeper holds none.
        this.presenter = (SplashContract) InstanceKeeperExtKt.getStore(retainedInstanceStore, Reflection.typeOf(SplashContract.class), presenterFactory);
        this.screenName = "splash";
        // The callback is attached before init() runs so any finish signal raised during that call is
        // not lost.
        final Disposable labelsBinding =
                this.presenter.labels(new EmitCallback(onFinish));
        LifecycleExtKt.doOnDestroy(getLifecycle(), () -> {
            // Disposing the label subscription on destroy stops onFinish from being called for a
            // destroyed component.
            labelsBinding.dispose();
            return Unit.INSTANCE;
        });
        this.presenter.init();
    }

    private static final SplashContract createPresenter(SplashScreen this$0) {
        SplashStoreFactory storeFactory = new SplashStoreFactory();
        return storeFactory.createStore(this$0.cityName);
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }
}
