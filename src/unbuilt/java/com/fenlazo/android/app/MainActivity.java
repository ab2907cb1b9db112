package com.fenlazo.android.app;

import activity.ActivityViews;
import app.activity.ViewBindingActivity;
import app.mapstore.AppComponent;
import app.mapstore.RootComponent;
import databinding.ActivityBinding;
import app.map.MapBinder;
import app.registry.Labels;
import ui.ViewExtensions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.u_2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;

import i2.h_2;
import i2.k_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends ViewBindingActivity {
    private AppComponent component;

    public MainActivity() {
        super(ActivityBindingInflater.instance);
    }

    /**
     * The intent's data URI is passed on as a string, or null when there is no intent or no data.
     */
    private final AppComponent createComponent() {
        // The trailing 3 is a default mask for the two arguments before it, so the false and null
        // values given there are not the ones used.
        h_2 componentContext = k_2.e(this, false, null, 3, null);
        Intent intent = getIntent();
        Uri data = intent != null ? intent.getData() : null;
        return new RootComponent(componentContext, data != null ? data.toString() : null, new FinishTaskAction(this));
    }

    /**
     * The int is passed straight to the visibility helper as the map container's visibility; the
     * default mask 7 leaves the other three arguments at their defaults.
     */
    private static final Unit bindMapFragment$lambda$0(MainActivity mainActivity, int i) {
        FragmentContainerView fragmentContainerView = ((ActivityBinding) mainActivity.getBinding()).map;
        Intrinsics.checkNotNullExpressionValue(fragmentContainerView, "map");
        ViewExtensions.setVisibility$default(fragmentContainerView, null, null, null, i, 7, null);
        return Unit.INSTANCE;
    }

    private final void attachMap(MapBinder mapBinder) {
        // The map fragment is built with zoom controls turned off and the style taken from Labels.
        GoogleMapOptions zoomControlsEnabled = new GoogleMapOptions().m(Labels.INSTANCE.mapStyle().resolve(this)).v(false).zoomControlsEnabled(false);
        Intrinsics.checkNotNullExpressionValue(zoomControlsEnabled, "zoomControlsEnabled(...)");
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(zoomControlsEnabled);
        Intrinsics.checkNotNullExpressionValue(mapFragment, "newInstance(...)");
        // The fragment replaces whatever sits in the map container and is committed before the map
        // is requested.
        getSupportFragmentManager().p().m(((ActivityBinding) getBinding()).map.getId(), mapFragment).f();
        final MainActivity mainActivity = this;
        // The binder gets the map only once it is ready, through this callback, and never during
        // onCreate.
        mapFragment.getMapAsync(map -> attachMap$lambda$1(mapBinder, mainActivity, map));
    }

    private static final void attachMap$lambda$1(MapBinder mapBinder, MainActivity mainActivity, GoogleMap it) {
        Intrinsics.checkNotNullParameter(it, "it");
        mapBinder.bindMap(it, u_2.a(mainActivity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component has to be created before either step below, because both read it.
        this.component = createComponent();
        FrameLayout frameLayout = ((ActivityBinding) getBinding()).content;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "content");
        com.arkivanov.essenty.lifecycle.d_2 lifecycle = com.arkivanov.essenty.lifecycle.a_2.c(this);
        l2.a_2 viewContext = new l2.a_2(frameLayout, lifecycle);
        AppComponent appComponent = this.component;
        if (appComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            appComponent = null;
        }
        // The map is attached before the content view is added, so the router gets its map
        // fragment first.
        attachMap(appComponent.getRouter());
        ViewGroup parent = viewContext.getParent();
        AppComponent appComponent2 = this.component;
        if (appComponent2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            appComponent2 = null;
        }
        parent.addView(ActivityViews.createView(viewContext, appComponent2, value -> bindMapFragment$lambda$0(this, ((Integer) value).intValue())));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Only intents that carry a data string are passed on as a token; any other new intent is
        // ignored.
        String dataString = intent.getDataString();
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
