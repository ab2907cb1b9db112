/*
 * Builds a bottom sheet whose content follows a child stack: a vertical container holds a spacer,
 * a tappable header and a frame into which the active child's view is inflated. The sheet starts
 * hidden and hideable, and stops being hideable once it settles in a visible state. Peek height,
 * the bottom inset and the stack are observed through the host's lifecycle. Each stack change
 * replaces the frame's view and sets the sheet state chosen by getState.
 */
package app.insets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import schedulers.AppSchedulers;

import com.arkivanov.decompose.router.stack.ChildStack;

import dev.icerock.moko.resources.ColorResource;

import app.lifecycle.BindMode;
import app.lifecycle.LifecycleBinder;
import com.arkivanov.decompose.value.Value;

public abstract class BottomSheetFactory {

    /**
     * Creates a full-width view of zero height; the color is applied only when one is given, and
     * createBottomSheet passes none.
     */
    private static final View createSpacer(HostViewContext hostContext, ColorResource backgroundColor) {
        Context baseCtx = HostViewContexts.contextOf(hostContext);
        View view = new View(baseCtx);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
        if (backgroundColor != null) {
            Context ctx = view.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
            view.setBackgroundColor(backgroundColor.getColor(ctx));
        }
        return view;
    }

    public static final View createBottomSheet(HostViewContext hostContext, Value stack, Function1 getState, Value peekHeight, Function2 content) {
        Intrinsics.checkNotNullParameter(hostContext, "<this>");
        Intrinsics.checkNotNullParameter(stack, "stack");
        Intrinsics.checkNotNullParameter(getState, "getState");
        Intrinsics.checkNotNullParameter(peekHeight, "peekHeight");
        Intrinsics.checkNotNullParameter(content, "content");
        View createSpacer = createSpacer(hostContext, null);
        // The spacer is handed to InsetHeightController, which later receives the slide fraction
        // and the bottom inset.
        InsetHeightController insetHeightController = new InsetHeightController(createSpacer);
        Context baseCtx = HostViewContexts.contextOf(hostContext);
        FrameLayout frameLayout = new FrameLayout(baseCtx);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        View buildContentLayout = ContentLayouts.buildContentLayout(hostContext);
        // Children are added as spacer, header, frame; from works only because buildSheetContainer
        // gave the container CoordinatorLayout params carrying a BottomSheetBehavior.
        LinearLayout buildSheetContainer = SheetContainerLayouts.buildSheetContainer(hostContext, createSpacer, buildContentLayout, frameLayout);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(buildSheetContainer);
        behavior.setHideable(true);
        // 5 is STATE_HIDDEN, so the sheet stays off screen until a stack change applies a state
        // from getState.
        behavior.setState(5);
        behavior.setGestureInsetBottomIgnored(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                // Hidden (5), dragging (1) and settling (2) leave hideable as it is; any settled
                // visible state, such as expanded or collapsed, turns it off, so once shown the
                // sheet can no longer be swiped away.
                switch (newState) {
                    case 5:
                    case 1:
                    case 2:
                        return;
                    default:
                        behavior.setHideable(false);
                        return;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                // slideOffset runs from -1 when hidden, through 0 at peek height, to 1 when
                // expanded.
                insetHeightController.setFraction(slideOffset);
            }
        });
        Intrinsics.checkNotNullExpressionValue(behavior, "apply(...)");
        buildContentLayout.setOnClickListener((v) -> toggleExpanded(behavior, v));
        // Observed values follow the host context's lifecycle
        LifecycleBinder.bind(peekHeight, hostContext.getLifecycle(), BindMode.RESUME_PAUSE, (v) -> applyPeekHeight(behavior, (Integer) v));
        LifecycleBinder.bind(AppSchedulers.INSTANCE.getBottomInset(), hostContext.getLifecycle(), BindMode.RESUME_PAUSE, (v) -> applyChildIndex(insetHeightController, (Integer) v));
        // Unlike the two bindings above, the stack binding passes no bind mode.
        LifecycleBinder.bind(stack, hostContext.getLifecycle(), null, (childStack) -> bindChildState(frameLayout, behavior, getState, hostContext, content, (ChildStack) childStack));
        return buildSheetContainer;
    }

    private static final void toggleExpanded(BottomSheetBehavior behavior, View view) {
        // 3 is expanded and 4 collapsed; any state other than expanded, hidden included, leads to
        // expanded.
        behavior.setState(behavior.getState() == 3 ? 4 : 3);
    }

    private static final Unit applyPeekHeight(BottomSheetBehavior behavior, int k) {
        behavior.setPeekHeight(k);
        return Unit.INSTANCE;
    }

    private static final Unit applyChildIndex(InsetHeightController insetHeightController, int k) {
        insetHeightController.setMaxHeight(k);
        return Unit.INSTANCE;
    }

    private static final Unit bindChildState(FrameLayout frameLayout, BottomSheetBehavior behavior, Function1 getState, HostViewContext hostContext, Function2 content, ChildStack it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The active child's instance, not its config, is what getState and content receive.
        Object configuration = it.getActive().getInstance();
        // The old view is removed before the state change and inflation, so the frame holds only
        // the active child's view; getState must return a Number that is a valid sheet state.
        frameLayout.removeAllViews();
        behavior.setState(((Number) getState.invoke(configuration)).intValue());
        HostViewContexts.addInflatedView(hostContext, frameLayout, (v) -> createChildView(content, configuration, (HostViewContext) v));
        return Unit.INSTANCE;
    }

    private static final View createChildView(Function2 content, Object configuration, HostViewContext child) {
        Intrinsics.checkNotNullParameter(child, "$this$child");
        return (View) content.invoke(child, configuration);
    }
}
