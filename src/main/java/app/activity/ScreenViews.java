/*
 * Builds a screen's root view: a full-size vertical LinearLayout that stacks a view built from the
 * component's session above a view built from its settings. Before any view exists, dialog
 * handling is bound to the host lifecycle through a function reference that sends each
 * DialogComponent through createDialog to selectDialog. While the host is resumed, every
 * bottom-inset value it receives becomes the layout's bottom padding. The onHeightChange callback
 * is only passed on to the settings view builder.
 */
package app.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.dialog.DialogComponent;
import app.host.HostViewContexts;
import app.host.HostViewContext;
import app.lifecycle.LifecycleBinder;
import app.lifecycle.BindMode;
import app.mapstore.AppComponent;
import app.rating.RatingComponent;
import app.dialog4.RatingDialogKt;
import schedulers.AppSchedulers;
import app.ads.banner.BannerAdFactory;
import app.ui.ext.DialogLifecycleKt;
import app.ui.stack2.ChildStackBinder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public abstract class ScreenViews {
    /**
     * Only RatingComponent gets a dialog; every other component type yields null.
     */
    private static final Dialog selectDialog(HostViewContext context, DialogComponent dialog) {
        return dialog instanceof RatingComponent ? RatingDialogKt.showRatingDialog(context, (RatingComponent) dialog) : null;
    }

    /**
     * Callers must pass non-null context, component and onHeightChange; checkNotNullParameter
     * throws for a null before anything is bound or built.
     */
    public static final View createScreenView(final HostViewContext context, final AppComponent component, Function1 onHeightChange) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(onHeightChange, "onHeightChange");
        // Adapts createDialog to the one-argument Function1 by carrying the HostViewContext as the
        // receiver.
        final class DialogFactoryFunction extends FunctionReferenceImpl implements Function1 {
            DialogFactoryFunction(Object obj) {
                // The arity 1 matches invoke's single DialogComponent argument; the name and
                // signature strings only describe the reference, and invoke itself always routes
                // to createDialog.
                super(1, obj, ScreenViews.class, "DialogFactory", "DialogFactory(Lcom/arkivanov/decompose/extensions/android/ViewContext;Lcom/fenlazo/shared/feature/core/api/dialog/DialogComponent;)Landroid/app/Dialog;", 1);
            }

            @Override // functions.ActionHandler
            public Object invoke(Object obj) {
                return dialogFor((DialogComponent) obj);
            }

            public final Dialog dialogFor(DialogComponent p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ScreenViews.createDialog((HostViewContext) this.receiver, p0);
            }
        }
        // Registers the dialog binding with getHttpClient() and the context's lifecycle before the
        // views are built; the factory keeps context as its receiver, so each dialog is made with
        // this screen's context.
        DialogLifecycleKt.bindDialogLifecycle(component.getHttpClient(), context.getLifecycle(), new DialogFactoryFunction(context));
        LinearLayout linearLayout = new LinearLayout(HostViewContexts.contextOf(context));
        // -1 for both width and height is MATCH_PARENT, so the column fills its parent in both
        // directions.
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // 1 is VERTICAL, so children stack top to bottom in the order they are added below.
        linearLayout.setOrientation(1);
        // Added first, so the session-derived view sits above the settings-derived view; each
        // builder receives the HostViewContext that addInflatedView hands it.
        HostViewContexts.addInflatedView(context, linearLayout, new Function1() {
            @Override // functions.ActionHandler
            public final Object invoke(Object obj) {
                return ScreenViews.createSessionView(component, (HostViewContext) obj);
            }
        });
        HostViewContexts.addInflatedView(context, linearLayout, new Function1() {
            @Override // functions.ActionHandler
            public final Object invoke(Object obj) {
                return ScreenViews.createSettingsView(component, onHeightChange, (HostViewContext) obj);
            }
        });
        // Each navigation-bar height received between resume and pause becomes the bottom padding.
        LifecycleBinder.bind(AppSchedulers.INSTANCE.getBottomInset(), context.getLifecycle(), BindMode.RESUME_PAUSE, new Function1() {
            @Override // functions.ActionHandler
            public final Object invoke(Object obj) {
                return ScreenViews.applyPadding(linearLayout, ((Integer) obj).intValue());
            }
        });
        return linearLayout;
    }

    /**
     * Uses the context passed in by addInflatedView rather than the outer one, and builds its view
     * from appComponent.getSession() via ChildStackBinder.
     */
    private static final View createSessionView(AppComponent appComponent, HostViewContext $this$child) {
        Intrinsics.checkNotNullParameter($this$child, "$this$child");
        return ChildStackBinder.buildView($this$child, appComponent.getSession());
    }

    /**
     * actionHandler is the caller's onHeightChange, passed unchanged to the banner builder
     * together with the settings sub-component.
     */
    private static final View createSettingsView(AppComponent appComponent, Function1 actionHandler, HostViewContext $this$child) {
        Intrinsics.checkNotNullParameter($this$child, "$this$child");
        return BannerAdFactory.createBannerAdView($this$child, appComponent.getSettings(), actionHandler);
    }

    /**
     * Only the bottom padding changes; left, top and right are read back so earlier values
     * survive, e.g. an inset of 48 yields padding (left, top, right, 48). Returns Unit because it
     * runs as a Function1 body.
     */
    private static final Unit applyPadding(LinearLayout linearLayout, int it) {
        linearLayout.setPadding(linearLayout.getPaddingLeft(), linearLayout.getPaddingTop(), linearLayout.getPaddingRight(), it);
        return Unit.INSTANCE;
    }

    /**
     * Public entry point used by DialogFactoryFunction; it delegates to selectDialog, so a Dialog
     * comes back only for rating components.
     */
    public static final Dialog createDialog(HostViewContext context, DialogComponent dialog) {
        return selectDialog(context, dialog);
    }
}
