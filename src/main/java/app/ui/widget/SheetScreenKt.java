/*
 * Builds a map screen from a coordinator layout with three slots: the navigation bar overlay, the
 * child panel and a bottom sheet. The sheet is driven by a BottomSheetBehavior on its parent and
 * by the MapState. Settled expanded or collapsed states are written back through setVisible, and a
 * back callback that collapses the sheet is registered with the MapState between resume and pause.
 * The active entry of the MapState child stack decides the peek height and which header and body
 * views fill the sheet. createSheetScreen is the entry point, and the private helpers build each
 * child.
 */
package app.ui.widget;

import app.ui.ext.AlphaKt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import app.mapstate.MapState;

import app.ui.cityrow.BottomSheetBinding;

import app.binding4.CoordinatorBinding;

import app.pager3.PagerViewKt;

import app.route.ui.RouteViewsKt;

import app.ui.error.ErrorViewsKt;

import com.arkivanov.decompose.router.stack.ChildStack;

import com.arkivanov.essenty.backhandler.BackCallback;
import com.arkivanov.essenty.backhandler.BackCallbackKt;

import app.lifecycle.LifecycleBinder;
import app.lifecycle.BindMode;

import kotlin.jvm.internal.Intrinsics;

public abstract class SheetScreenKt {
    /**
     * This method configures the parent's sheet behavior, restores the expanded state from the
     * MapState, and links header taps, back presses and state changes before binding the child
     * stack for the contents. The context's parent must carry a BottomSheetBehavior in its
     * CoordinatorLayout params, or BottomSheetBehavior.from throws IllegalArgumentException.
     */
    private static final View createSheetContent(HostViewContext hostViewContext, MapState mapState) {
        BottomSheetBinding inflate = BottomSheetBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        BottomSheetBehavior behavior = BottomSheetBehavior.from(hostViewContext.getParent());
        // Because the sheet is not hideable and fits its contents, it only moves between collapsed
        // at the peek height and expanded to its content height.
        behavior.setHideable(false);
        behavior.setFitToContents(true);
        // This is only the starting peek height of 80; the child-stack binding replaces it on each
        // emission.
        behavior.setPeekHeight(unnamed.DensityUtils.dpToPx(80, HostViewContexts.contextOf(hostViewContext)));
        int initialState;
        // The last known position is restored here: a visible value of TRUE opens the sheet
        // expanded (3) with the header padding of a fully slid sheet, while false or null starts
        // it collapsed (4) with the header as inflated.
        if (Intrinsics.areEqual(mapState.getVisible(), Boolean.TRUE)) {
            View header = inflate.header;
            Intrinsics.checkNotNullExpressionValue(header, "header");
            int topPadding = AlphaKt.computeAlpha(1.0F);
            header.setPadding(header.getPaddingLeft(), topPadding, header.getPaddingRight(), header.getPaddingBottom());
            initialState = 3;
        } else {
            initialState = 4;
        }
        behavior.setState(initialState);
        Intrinsics.checkNotNullExpressionValue(behavior, "apply(...)");
        inflate.header.setOnClickListener(view -> createSheetContent$lambda$3(behavior, view));
        // The callback starts enabled only when the sheet begins expanded. Its last lambda
        // collapses the sheet, and the other handlers do nothing.
        BackCallback tracker = BackCallbackKt.BackCallback(behavior.getState() == 3, 0, event -> Unit.INSTANCE, event -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> createSheetContent$lambda$4(behavior));
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                // Dragging and settling states are ignored.
                if (newState == 1) {
                    return;
                }
                if (newState == 2) {
                    return;
                }
                // Each settled state sets both flags: expanded enables back handling and marks the
                // map state visible, while any other settled state turns both off.
                tracker.setEnabled(newState == 3);
                mapState.setVisible(newState == 3);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                View header = inflate.header;
                Intrinsics.checkNotNullExpressionValue(header, "header");
                // The header's top padding follows the slide offset on every slide event, using
                // the same mapping that is applied with 1.0 when the sheet opens expanded.
                int topPadding = AlphaKt.computeAlpha(slideOffset);
                header.setPadding(header.getPaddingLeft(), topPadding, header.getPaddingRight(), header.getPaddingBottom());
            }
        });
        Lifecycle lifecycle = hostViewContext.getLifecycle();
        // The tracker is added to the MapState on each resume and removed on each pause, so back
        // presses reach it only while the host is resumed.
        lifecycle.subscribe(new Lifecycle.Callbacks() {
            public void onStop() {
                Lifecycle.Callbacks.DefaultImpls.onStop(this);
            }

            public void onStart() {
                Lifecycle.Callbacks.DefaultImpls.onStart(this);
            }

            public void onCreate() {
                Lifecycle.Callbacks.DefaultImpls.onCreate(this);
            }

            public void onDestroy() {
                Lifecycle.Callbacks.DefaultImpls.onDestroy(this);
            }

            public void onPause() {
                Lifecycle.Callbacks.DefaultImpls.onPause(this);
            }

            public void onResume() {
                if (false) {
                    lifecycle.unsubscribe(this);
                }
                mapState.addListener(tracker);
            }
        });
        Lifecycle lifecycle2 = hostViewContext.getLifecycle();
        lifecycle2.subscribe(new Lifecycle.Callbacks() {
            public void onStop() {
                Lifecycle.Callbacks.DefaultImpls.onStop(this);
            }

            public void onStart() {
                Lifecycle.Callbacks.DefaultImpls.onStart(this);
            }

            public void onCreate() {
                Lifecycle.Callbacks.DefaultImpls.onCreate(this);
            }

            public void onDestroy() {
                Lifecycle.Callbacks.DefaultImpls.onDestroy(this);
            }

            public void onPause() {
                if (false) {
                    lifecycle2.unsubscribe(this);
                }
                mapState.removeListener(tracker);
            }

            public void onResume() {
                Lifecycle.Callbacks.DefaultImpls.onResume(this);
            }
        });
        // The sheet contents are rebuilt for each child-stack emission the binder delivers in its
        // START_STOP mode.
        LifecycleBinder.bind(mapState.getMapView(), hostViewContext.getLifecycle(), BindMode.START_STOP, childStack -> createSheetContent$lambda$1(inflate, behavior, hostViewContext, (ChildStack) childStack));
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static final Unit createSheetContent$lambda$1(BottomSheetBinding bottomSheetBinding, BottomSheetBehavior bottomSheetBehavior, HostViewContext hostViewContext, ChildStack childStack) {
        Intrinsics.checkNotNullParameter(childStack, "it");
        // Both containers are emptied first; without this, each emission would add new views next
        // to the old ones.
        bottomSheetBinding.navigationHeader.removeAllViews();
        bottomSheetBinding.navigationContent.removeAllViews();
        // The peek height follows the active entry, so a Failure gives 132 and Content gives 80
        // before the dp-to-px conversion.
        bottomSheetBehavior.setPeekHeight(unnamed.DensityUtils.dpToPx(createSheetContent$renderSheetState$sheetPeekHeight((MapState.State) childStack.getActive().getInstance()), HostViewContexts.contextOf(hostViewContext)));
        MapState.State state = (MapState.State) childStack.getActive().getInstance();
        // Content puts an item card for the content's target in the header and a pager for its
        // source in the body; Failure uses an error view and a route view, both built from the
        // error.
        if (state instanceof MapState.State.Content) {
            FrameLayout frameLayout = bottomSheetBinding.navigationHeader;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "navigationHeader");
            HostViewContexts.addInflatedView(hostViewContext, frameLayout, child -> createSheetContent$renderSheetState$lambda$1$createSheetContentAlert(state, (HostViewContext) child));
            FrameLayout frameLayout2 = bottomSheetBinding.navigationContent;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "navigationContent");
            HostViewContexts.addInflatedView(hostViewContext, frameLayout2, child -> createSheetContent$renderSheetState$lambda$1$createSheetContentAction(state, (HostViewContext) child));
        } else if (state instanceof MapState.State.Failure) {
            FrameLayout frameLayout3 = bottomSheetBinding.navigationHeader;
            Intrinsics.checkNotNullExpressionValue(frameLayout3, "navigationHeader");
            HostViewContexts.addInflatedView(hostViewContext, frameLayout3, child -> createSheetContent$renderSheetState$lambda$1$createSheetHeaderBody(state, (HostViewContext) child));
            FrameLayout frameLayout4 = bottomSheetBinding.navigationContent;
            Intrinsics.checkNotNullExpressionValue(frameLayout4, "navigationContent");
            HostViewContexts.addInflatedView(hostViewContext, frameLayout4, child -> createSheetContent$renderSheetState$lambda$1$createSheetHeaderText(state, (HostViewContext) child));
        } else {
            // A state that is neither Content nor Failure throws here after the containers have
            // already been cleared.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    private static final View createSheetContent$renderSheetState$lambda$1$createSheetHeaderBody(MapState.State state, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        // The cast holds because this builder is only registered from the Failure branch.
        return ErrorViewsKt.createErrorView(hostViewContext, ((MapState.State.Failure) state).getError().getHeader());
    }

    private static final View createSheetContent$renderSheetState$lambda$1$createSheetHeaderText(MapState.State state, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        // This builder is also only registered for Failure, and it uses the error's content rather
        // than its header.
        return RouteViewsKt.createRouteView(hostViewContext, ((MapState.State.Failure) state).getError().getContent());
    }

    private static final View createSheetContent$renderSheetState$lambda$1$createSheetContentAlert(MapState.State state, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        // This builder is only reached from the Content branch, so the cast holds.
        return ItemCardKt.createItemCard(hostViewContext, ((MapState.State.Content) state).getContent().getTarget());
    }

    private static final View createSheetContent$renderSheetState$lambda$1$createSheetContentAction(MapState.State state, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        return PagerViewKt.createPagerView(hostViewContext, ((MapState.State.Content) state).getContent().getSource());
    }

    // Peek height in dp for the active sheet state.
    private static final int createSheetContent$renderSheetState$sheetPeekHeight(MapState.State state) {
        // Content returns 80, the same as the starting peek height, so a first Content emission
        // leaves the peek unchanged.
        if (state instanceof MapState.State.Content) {
            return 80;
        }
        if (state instanceof MapState.State.Failure) {
            return 132;
        }
        // Any other subtype throws, matching the branch in the stack renderer.
        throw new NoWhenBranchMatchedException();
    }

    private static final void createSheetContent$lambda$3(BottomSheetBehavior bottomSheetBehavior, View view) {
        int currentState = bottomSheetBehavior.getState();
        // Tapping the header toggles the sheet: collapsed (4) or half expanded (6) expands to 3,
        // and every other state collapses to 4.
        bottomSheetBehavior.setState((currentState == 4 || currentState == 6) ? 3 : 4);
    }

    private static final Unit createSheetContent$lambda$4(BottomSheetBehavior bottomSheetBehavior) {
        // A back press collapses the sheet, and the state change that follows then disables the
        // callback and clears the MapState visibility.
        bottomSheetBehavior.setState(4);
        return Unit.INSTANCE;
    }

    public static final View createSheetScreen(HostViewContext hostViewContext, MapState mapState) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(mapState, "component");
        // The three containers are filled in order: overlay, action and sheet. Each builder
        // receives a child HostViewContext from addInflatedView.
        CoordinatorBinding inflate = CoordinatorBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        FrameLayout frameLayout = inflate.secondContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "overlay");
        HostViewContexts.addInflatedView(hostViewContext, frameLayout, child -> createSheetScreen$createOverlay(mapState, (HostViewContext) child));
        FrameLayout frameLayout2 = inflate.firstContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "action");
        HostViewContexts.addInflatedView(hostViewContext, frameLayout2, child -> createSheetScreen$createAction(mapState, (HostViewContext) child));
        FrameLayout frameLayout3 = inflate.thirdContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout3, "sheet");
        HostViewContexts.addInflatedView(hostViewContext, frameLayout3, child -> createSheetScreen$createSheet(mapState, (HostViewContext) child));
        CoordinatorLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static final View createSheetScreen$createOverlay(MapState mapState, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        // The overlay holds the navigation bar for the map state's navigation component.
        return NavigationBarKt.createNavigationBar(hostViewContext, mapState.getNavigation());
    }

    private static final View createSheetScreen$createAction(MapState mapState, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        // The action slot holds the child panel built from the map state's child panel component.
        return ChildPanelKt.createChildPanel(hostViewContext, mapState.getChildPanel());
    }

    private static final View createSheetScreen$createSheet(MapState mapState, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        // createSheetContent finds its BottomSheetBehavior through the parent of this child
        // context.
        return createSheetContent(hostViewContext, mapState);
    }
}
