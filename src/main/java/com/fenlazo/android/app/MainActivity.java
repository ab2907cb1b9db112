/*
 * Sets up the app's one screen: onCreate builds the root component from the launch intent's data
 * URI, puts a map fragment in the binding's fragment container and adds the component's screen
 * view to the content frame. The component's router receives the map once it is ready, and each
 * Integer the screen view reports becomes the map container's bottom padding. Later intents that
 * carry data go to the component's saveToken. The component field is set only in onCreate, so
 * every read of it must come after that.
 */
package com.fenlazo.android.app;

import app.activity.ScreenViews;
import app.activity.ViewBindingActivity;
import app.mapstore.AppComponent;
import app.mapstore.RootComponent;
import app.binding3.ContainerBinding;
import app.host.ParentViewContext;
import app.map.MapBinder;
import app.registry.Labels;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;

import com.arkivanov.decompose.DefaultComponentContext;
import com.arkivanov.decompose.DefaultComponentContextBuilderKt;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.lifecycle.AndroidExtKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends ViewBindingActivity {
    private AppComponent component;

    public MainActivity() {
        super(ContainerBindingInflater.instance);
    }

    private final AppComponent createComponent() {
        DefaultComponentContext componentContext = DefaultComponentContextBuilderKt.defaultComponentContext(this, false, () -> true);
        Intent intent = getIntent();
        // A missing intent, or one without a data URI, gives the component a null link string
        // instead of failing.
        Uri data = intent != null ? intent.getData() : null;
        // The finish action is bound to this activity instance, so the component can end the task
        // through it.
        return new RootComponent(componentContext, data != null ? data.toString() : null, new FinishTaskAction(this));
    }

    /**
     * The int becomes the map container's bottom padding; the other three paddings are kept.
     */
    private static final Unit bindMapFragment$lambda$0(MainActivity mainActivity, int i) {
        FragmentContainerView fragmentContainerView = ((ContainerBinding) mainActivity.getBinding()).fragmentContainer;
        Intrinsics.checkNotNullExpressionValue(fragmentContainerView, "map");
        fragmentContainerView.setPadding(fragmentContainerView.getPaddingLeft(), fragmentContainerView.getPaddingTop(), fragmentContainerView.getPaddingRight(), i);
        return Unit.INSTANCE;
    }

    private final void attachMap(MapBinder mapBinder) {
        // The map fragment is built with the toolbar and zoom controls turned off and the background
        // colour taken from Labels.
        GoogleMapOptions zoomControlsEnabled = new GoogleMapOptions().backgroundColor(Labels.background.getColor(this)).mapToolbarEnabled(false).zoomControlsEnabled(false);
        Intrinsics.checkNotNullExpressionValue(zoomControlsEnabled, "zoomControlsEnabled(...)");
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(zoomControlsEnabled);
        Intrinsics.checkNotNullExpressionValue(mapFragment, "newInstance(...)");
        // replace leaves this fragment as the only one in the container, and on recreation swaps
        // out any fragment the manager restored; commit is deferred, so the map is taken from the
        // async callback below rather than read directly.
        getSupportFragmentManager().beginTransaction().replace(((ContainerBinding) getBinding()).fragmentContainer.getId(), mapFragment).commit();
        final MainActivity mainActivity = this;
        mapFragment.getMapAsync(map -> attachMap$lambda$1(mapBinder, mainActivity, map));
    }

    private static final void attachMap$lambda$1(MapBinder mapBinder, MainActivity mainActivity, GoogleMap it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Work the binder launches in the activity's lifecycle scope is cancelled when the
        // activity is destroyed.
        mapBinder.bindMap(it, LifecycleOwnerKt.getLifecycleScope(mainActivity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component has to exist before either the map or the screen view is attached, since
        // both read it.
        this.component = createComponent();
        FrameLayout frameLayout = ((ContainerBinding) getBinding()).container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "content");
        Lifecycle lifecycle = AndroidExtKt.essentyLifecycle(this);
        ParentViewContext viewContext = new ParentViewContext(frameLayout, lifecycle);
        AppComponent appComponent = this.component;
        if (appComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            appComponent = null;
        }
        attachMap(appComponent.getRouter());
        ViewGroup parent = viewContext.getParent();
        AppComponent appComponent2 = this.component;
        if (appComponent2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            appComponent2 = null;
        }
        // Each value the screen view reports is unboxed to an int; for example a reported 120
        // gives the map container 120 px of bottom padding.
        parent.addView(ScreenViews.createScreenView(viewContext, appComponent2, value -> bindMapFragment$lambda$0(this, ((Integer) value).intValue())));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        String dataString = intent.getDataString();
        // Intents without a data string are handled by the superclass only; the component is
        // already set here, because onNewIntent only reaches an activity instance that has run
        // onCreate.
        if (dataString != null) {
            AppComponent appComponent = this.component;
            if (appComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("component");
                appComponent = null;
            }
            appComponent.saveToken(dataString);
        }
    }
}
