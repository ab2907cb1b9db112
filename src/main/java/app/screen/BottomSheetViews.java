/*
 * Builds a coordinator-layout screen with three frames: an item view fed by the screen state's
 * map, a component view fed by its router, and a bottom sheet. The sheet's BottomSheetBehavior
 * starts hidden, becomes non-hideable once it settles in a visible state, and switches between
 * collapsed and expanded when its header is tapped. Each value from the screen store is treated as
 * a child stack; when the active instance changes, the sheet's header and content frames are
 * cleared and rebuilt for that destination, or the sheet is hidden for the none state. On pause,
 * whether the sheet is expanded is saved in the component's loading value and read back when the
 * next destination is shown.
 */
package app.screen;

import item.ItemViewsKt;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.ui.binding4.CoordinatorFrameBinding;
import app.ui.cityrow.BottomSheetBinding;
import app.ui.ext.AlphaKt;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import state.ScreenState;

import controls.ComponentViewsKt;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.router.stack.ChildStack;

import app.lifecycle.BindMode;

public abstract class BottomSheetViews {

    /**
     * Inflates the coordinator frame with attach set to false, so it is not added to the host's
     * parent; the caller adds the returned root. Each of the three frames gets its child through
     * addInflatedView, so every child uses that frame as its parent and shares the host lifecycle.
     */
    public static View createSheetRoot(HostViewContext host, ScreenState component) {
        Intrinsics.checkNotNullParameter(host, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        final var binding = CoordinatorFrameBinding.inflate(
                HostViewContexts.inflaterOf(host), host.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        final var frameLayout = binding.firstFrame;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "action");

        HostViewContexts.addInflatedView(
                host,
                frameLayout,
                it -> BottomSheetViews.buildItemView(component, (HostViewContext) it));

        final var frameLayout2 = binding.secondFrame;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "overlay");

        HostViewContexts.addInflatedView(
                host,
                frameLayout2,
                it -> BottomSheetViews.buildMenuView(component, (HostViewContext) it));

        final var frameLayout3 = binding.thirdFrame;
        Intrinsics.checkNotNullExpressionValue(frameLayout3, "sheet");

        // The third frame becomes the host parent inside buildBottomSheet, which attaches the
        // bottom sheet behavior to it.
        HostViewContexts.addInflatedView(
                host,
                frameLayout3,
                it -> BottomSheetViews.buildSheetContent(component, (HostViewContext) it));

        final var coordinatorLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
        return coordinatorLayout;
    }

    /**
     * Lambda target for the first frame; host is the ParentViewContext whose parent is that frame.
     */
    private static View buildItemView(
            final ScreenState component, final HostViewContext host) {
        Intrinsics.checkNotNullParameter(host, "$this$child");

        return ItemViewsKt.createItemView(host, component.getMap());
    }

    private static View buildMenuView(
            final ScreenState component, final HostViewContext host) {
        Intrinsics.checkNotNullParameter(host, "$this$child");

        return ComponentViewsKt.createComponentView(host, component.getRouter());
    }

    /**
     * host's parent here is the third frame, which buildBottomSheet relies on when it looks up the
     * behavior.
     */
    private static View buildSheetContent(
            final ScreenState component, final HostViewContext host) {
        Intrinsics.checkNotNullParameter(host, "$this$child");

        return BottomSheetViews.buildBottomSheet(host, component);
    }

    /**
     * BottomSheetBehavior.from is given the host's parent, which is the third frame. That frame
     * must be a direct child of a CoordinatorLayout whose layout behavior is a
     * BottomSheetBehavior, or from throws IllegalArgumentException.
     */
    private static View buildBottomSheet(final HostViewContext host, final ScreenState component) {
        final var binding = BottomSheetBinding.inflate(
                HostViewContexts.inflaterOf(host), host.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        final var bottomSheetBehavior = BottomSheetBehavior.from(host.getParent());
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setFitToContents(true);
        // The collapsed sheet shows 244 dp, converted to pixels with the host's Context.
        bottomSheetBehavior.setPeekHeight(
                unnamed.DensityUtils.dpToPx(244, HostViewContexts.contextOf(host)));
        // State 5 is STATE_HIDDEN, so the sheet starts off-screen until a destination is shown.
        // The request depends on hideable having been set to true just above.
        bottomSheetBehavior.setState(5);
        bottomSheetBehavior.addBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(final View view, final int newState) {
                        Intrinsics.checkNotNullParameter(view, "bottomSheet");
                        // Ignore the hidden (5), dragging (1) and settling (2) states
                        if (newState == 5) {
                            return;
                        }
                        if (newState == 1) {
                            return;
                        }
                        if (newState == 2) {
                            return;
                        }
                        // Any other state, such as expanded, collapsed or half-expanded, locks the
                        // sheet so it can no longer be swiped away. updateNavigation turns hiding
                        // back on when it has to hide the sheet.
                        bottomSheetBehavior.setHideable(false);
                    }

                    @Override
                    public void onSlide(final View view, final float slideOffset) {
                        Intrinsics.checkNotNullParameter(view, "bottomSheet");
                        final var linearLayout = binding.header;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "header");

                        // During a drag, the header's top padding follows the slide offset through
                        // computeAlpha. Only the top padding changes; the other three values are
                        // read back and kept.
                        final int computeAlpha = AlphaKt.computeAlpha(slideOffset);
                        final int paddingLeft = linearLayout.getPaddingLeft();
                        final int paddingRight = linearLayout.getPaddingRight();
                        final int paddingBottom = linearLayout.getPaddingBottom();

                        linearLayout.setPadding(paddingLeft, computeAlpha, paddingRight, paddingBottom);
                    }
                });

        Intrinsics.checkNotNullExpressionValue(bottomSheetBehavior, "apply(...)");

        // A tap on the header goes to toggleSheet, which switches between expanded and collapsed.
        binding.header.setOnClickListener(
                (final View view) -> BottomSheetViews.toggleSheet(bottomSheetBehavior, view));

        final var lifecycle = host.getLifecycle();

        // The callback stays subscribed for the whole lifecycle. Only onPause does real work;
        // every other event falls back to the library's default no-op implementations.
        final var lifecycleCallback = new com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks() {
            @Override
            public void onCreate() {
                com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks.DefaultImpls.onCreate(this);
            }

            @Override
            public void onStart() {
                com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks.DefaultImpls.onStart(this);
            }

            @Override
            public void onStop() {
                com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks.DefaultImpls.onStop(this);
            }

            @Override
            public void onDestroy() {
                com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks.DefaultImpls.onDestroy(this);
            }

            @Override
            public void onPause() {
                if (false)
                    lifecycle.unsubscribe(this);

                // Remember whether the sheet was expanded (state 3)
                component.setLoading(bottomSheetBehavior.getState() == 3);
            }

            @Override
            public void onResume() {
                com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks.DefaultImpls.onResume(this);
            }
        };

        lifecycle.subscribe(lifecycleCallback);

        // Holds the last rendered active instance across store emissions. It starts null, so the
        // first emission with a non-null active instance always renders.
        final var holder = new Ref.ObjectRef();

        // Each value from the component's store is cast to a ChildStack and passed to
        // updateNavigation, together with the shared holder, the binding, the behavior and the
        // host. The binding mode ties delivery to the host lifecycle.
        app.lifecycle.LifecycleBinder.bind(
                component.getStore(),
                host.getLifecycle(),
                BindMode.START_STOP,
                it ->
                updateNavigation(
                        holder,
                        binding,
                        bottomSheetBehavior,
                        component,
                        host,
                        (ChildStack) it)
        );

        final var linearLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        return linearLayout;
    }

    /**
     * Example: expanded (3) becomes collapsed (4) and collapsed (4) becomes expanded (3). Any
     * other state, including hidden (5), also becomes collapsed.
     */
    private static void toggleSheet(final BottomSheetBehavior bottomSheetBehavior, final View view) {
        final int state = bottomSheetBehavior.getState();
        // Expand from collapsed (4) or half-expanded (6), otherwise collapse
        bottomSheetBehavior.setState((state == 4 || state == 6) ? 3 : 4);
    }

    /**
     * Runs on every store emission. The active instance is compared with equals, so an instance
     * equal to the last one rebuilds nothing; otherwise it is recorded in holder before any views
     * change.
     */
    private static Unit updateNavigation(
            final Ref.ObjectRef holder,
            final BottomSheetBinding binding,
            final BottomSheetBehavior bottomSheetBehavior,
            final ScreenState component,
            final HostViewContext host,
            final ChildStack it) {

        Intrinsics.checkNotNullParameter(it, "it");

        if (Intrinsics.areEqual(holder.element, it.getActive().getInstance()))
            return Unit.INSTANCE;

        holder.element = it.getActive().getInstance();
        final var frameLayout = binding.navigationHeader;
        // Both navigation frames are emptied before the branch, even for the none state, so views
        // from the previous destination never remain.
        frameLayout.removeAllViews();

        final var frameLayout1 = binding.navigationContent;
        frameLayout1.removeAllViews();

        final ScreenState.State destination = (ScreenState.State) it.getActive().getInstance();

        // The none state turns hiding back on before asking for state 5, because the sheet was
        // locked non-hideable once it settled in a visible state.
        if (Intrinsics.areEqual(destination, ScreenState.State.NoneState.instance)) {
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(5);
        } else {
            // getLoading holds the flag saved in onPause. TRUE restores expanded (3); FALSE or
            // null falls back to collapsed (4).
            final int targetState = Intrinsics.areEqual(component.getLoading(), Boolean.TRUE) ? 3 : 4;
            bottomSheetBehavior.setState(targetState);

            // Sets the header padding that onSlide would give at offset 1.0, the fully expanded
            // position.
            if (targetState == 3) {
                final var linearLayout = binding.header;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "header");
                final int computeAlpha = AlphaKt.computeAlpha(1.0f);
                final int paddingLeft = linearLayout.getPaddingLeft();
                final int paddingRight = linearLayout.getPaddingRight();
                final int paddingBottom = linearLayout.getPaddingBottom();

                linearLayout.setPadding(paddingLeft, computeAlpha, paddingRight, paddingBottom);
            }

            final var frameLayout2 = binding.navigationHeader;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "navigationHeader");
            // Both builders capture the same destination, so the header frame and the content
            // frame always render the same state.
            HostViewContexts.addInflatedView(host, frameLayout2,
                    it2 -> BottomSheetViews.buildSecondaryView(destination, (HostViewContext) it2));

            final var frameLayout3 = binding.navigationContent;
            Intrinsics.checkNotNullExpressionValue(frameLayout3, "navigationContent");

            HostViewContexts.addInflatedView(host, frameLayout3,
                    it2 -> BottomSheetViews.buildPrimaryView(destination, (HostViewContext) it2));
        }

        return Unit.INSTANCE;
    }

    private static View buildSecondaryView(
            final ScreenState.State content, final HostViewContext host) {
        Intrinsics.checkNotNullParameter(host, "$this$child");

        return BottomSheetViews.createSecondaryContent(host, content);
    }

    private static View buildPrimaryView(
            final ScreenState.State value, final HostViewContext host) {
        Intrinsics.checkNotNullParameter(host, "$this$child");

        return BottomSheetViews.createPrimaryContent(host, value);
    }

    /**
     * Picks the content-frame view by destination kind. None gives an empty placeholder View,
     * loading gives a shared empty view, and the list, component and map states delegate to their
     * own factories. Any other subtype throws NoWhenBranchMatchedException.
     */
    private static View createPrimaryContent(final HostViewContext host, final ScreenState.State destination) {
        final View view;

        if (destination instanceof ScreenState.State.NoneState) {
            view = new View(HostViewContexts.contextOf(host));
        } else if (Intrinsics.areEqual(destination, ScreenState.State.LoadingState.instance)) {
            view = navigation.EmptyViews.createPrimary(host);
        } else if (destination instanceof ScreenState.State.ListState) {
            view = app.ui.selector.SelectorPanels.createPanel(host, ((ScreenState.State.ListState) destination).getComponent().getListView());
        } else if (destination instanceof ScreenState.State.ComponentState) {
            view = ui.holder.PrimaryHolderViews.create(host,
                    ((ScreenState.State.ComponentState) destination).getComponent().getPresenter());
        } else if (destination instanceof ScreenState.State.MapState) {
            view = app.ui.child.ChildViewFactory.create(host, ((ScreenState.State.MapState) destination).getComponent());
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return view;
    }

    /**
     * Follows the same dispatch as createPrimaryContent, but for the header frame. It uses each
     * state's secondary source: the list's detail view, the component's store, or the map
     * component's stack view.
     */
    private static View createSecondaryContent(final HostViewContext host, final ScreenState.State destination) {
        final View view;

        if (destination instanceof ScreenState.State.NoneState) {
            view = new View(HostViewContexts.contextOf(host));
        } else if (Intrinsics.areEqual(destination, ScreenState.State.LoadingState.instance)) {
            view = navigation.EmptyViews.createSecondary(host);
        } else if (destination instanceof ScreenState.State.ListState) {
            view = app.ui.selector.ItemViews.createItemView(
                    host,
                    ((ScreenState.State.ListState) destination).getComponent().getDetailView()
            );
        } else if (destination instanceof ScreenState.State.ComponentState) {
            view = ui.holder.SecondaryHolderViews.create(
                    host,
                    ((ScreenState.State.ComponentState) destination).getComponent().getStore()
            );
        } else if (destination instanceof ScreenState.State.MapState) {
            view = navigation.StackViews.createSecondary(host, ((ScreenState.State.MapState)destination).getComponent());
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return view;
    }
}
