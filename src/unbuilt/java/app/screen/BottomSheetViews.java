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

import sheet.SheetDestination;

import navigation.MenuViews;

import sg.N_2;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.router.stack.ChildStack;

import v2.f_2;

public abstract class BottomSheetViews {

    /**
     * Builds the coordinator root and fills its three frames, item, menu and sheet, each with a
     * child sharing the host's lifecycle.
     */
    public static View createSheetRoot(HostViewContext host, SheetDestination component) {
        Intrinsics.checkNotNullParameter(host, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // Passing false attaches nothing yet; the caller adds the returned root.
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

        HostViewContexts.addInflatedView(
                host,
                frameLayout3,
                it -> BottomSheetViews.buildSheetContent(component, (HostViewContext) it));

        final var coordinatorLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
        return coordinatorLayout;
    }

    private static View buildItemView(
            final SheetDestination component, final HostViewContext host) {
        Intrinsics.checkNotNullParameter(host, "$this$child");

        return ItemViewsKt.createItemView(host, component.getItem());
    }

    private static View buildMenuView(
            final SheetDestination component, final HostViewContext host) {
        Intrinsics.checkNotNullParameter(host, "$this$child");

        return MenuViews.createMenuView(host, component.getMenu());
    }

    private static View buildSheetContent(
            final SheetDestination component, final HostViewContext host) {
        Intrinsics.checkNotNullParameter(host, "$this$child");

        return BottomSheetViews.buildBottomSheet(host, component);
    }

    private static View buildBottomSheet(final HostViewContext host, final SheetDestination component) {
        final var binding = BottomSheetBinding.inflate(
                HostViewContexts.inflaterOf(host), host.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        // The behavior is taken from the host's parent, the third frame, so that frame must carry
        // a BottomSheetBehavior in its layout params or this throws.
        final var bottomSheetBehavior = BottomSheetBehavior.from(host.getParent());
        bottomSheetBehavior.O0(true);
        bottomSheetBehavior.M0(true);
        // 244 dp is converted to pixels for the current screen density.
        bottomSheetBehavior.R0(
                dimension.DimensionsKt.dpToPx(244, HostViewContexts.contextOf(host)));
        // The sheet starts hidden (state 5) until a destination arrives.
        bottomSheetBehavior.W0(5);
        bottomSheetBehavior.c0(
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
                        // Once the sheet settles in a visible state, hiding is turned off so the
                        // user cannot swipe it away.
                        bottomSheetBehavior.O0(false);
                    }

                    @Override
                    public void onSlide(final View view, final float slideOffset) {
                        Intrinsics.checkNotNullParameter(view, "bottomSheet");
                        final var linearLayout = binding.header;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "header");

                        // The header's top padding follows the slide offset, which is turned into
                        // a pixel value by computeAlpha.
                        final int computeAlpha = AlphaKt.computeAlpha(slideOffset);
                        final int paddingLeft = linearLayout.getPaddingLeft();
                        final int paddingRight = linearLayout.getPaddingRight();
                        final int paddingBottom = linearLayout.getPaddingBottom();

                        linearLayout.setPadding(paddingLeft, computeAlpha, paddingRight, paddingBottom);
                    }
                });

        Intrinsics.checkNotNullExpressionValue(bottomSheetBehavior, "apply(...)");

        // Tapping the header toggles between expanded and collapsed.
        binding.header.setOnClickListener(
                (final View view) -> BottomSheetViews.toggleSheet(bottomSheetBehavior, view));

        final var lifecycle = host.getLifecycle();

        final var lifecycleCallback = new com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks() {
            @Override
            public void N() {
                DefaultImpls.f(this);
            }

            @Override
            public void Q() {
                DefaultImpls.e(this);
            }

            @Override
            public void a() {
                DefaultImpls.a(this);
            }

            @Override
            public void onDestroy() {
                DefaultImpls.b(this);
            }

            @Override
            public void onPause() {
                // This branch never runs; the callback stays registered for the whole lifecycle.
                if (false)
                    lifecycle.b(this);

                // Remember whether the sheet was expanded (state 3)
                component.setExpanded(bottomSheetBehavior.u0() == 3);
            }

            @Override
            public void onResume() {
                DefaultImpls.d(this);
            }
        };

        lifecycle.c(lifecycleCallback);

        // Holds the last rendered destination so repeated emissions of the same one do not rebuild
        // views.
        final var holder = new N_2();

        // Observes the state only between start and stop, so updates while stopped are not
        // applied.
        v2.n_2.g(
                component.getState(),
                host.getLifecycle(),
                f_2.START_STOP,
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

    private static void toggleSheet(final BottomSheetBehavior bottomSheetBehavior, final View view) {
        final int state = bottomSheetBehavior.u0();
        // Expand from collapsed (4) or half-expanded (6), otherwise collapse
        bottomSheetBehavior.W0((state == 4 || state == 6) ? 3 : 4);
    }

    private static Unit updateNavigation(
            final N_2 holder,
            final BottomSheetBinding binding,
            final BottomSheetBehavior bottomSheetBehavior,
            final SheetDestination component,
            final HostViewContext host,
            final ChildStack it) {

        Intrinsics.checkNotNullParameter(it, "it");

        // Skips work when the active destination equals the one already shown.
        if (Intrinsics.areEqual(holder.a, it.b().b()))
            return Unit.INSTANCE;

        holder.a = it.b().b();
        final var frameLayout = binding.navigationHeader;
        // Both navigation frames are cleared before refilling, since addInflatedView only appends.
        frameLayout.removeAllViews();

        final var frameLayout1 = binding.navigationContent;
        frameLayout1.removeAllViews();

        final SheetDestination.Destination destination = (SheetDestination.Destination) it.b().b();

        if (Intrinsics.areEqual(destination, SheetDestination.Destination.Empty.INSTANCE)) {
            // An empty destination lets the sheet hide again and hides it.
            bottomSheetBehavior.O0(true);
            bottomSheetBehavior.W0(5);
        } else {
            // Only an explicit TRUE expands; null or false collapses (4).
            final int targetState = Intrinsics.areEqual(component.isExpanded(), Boolean.TRUE) ? 3 : 4;
            bottomSheetBehavior.W0(targetState);

            // When opened expanded no slide callback fires for the full offset, so the header
            // padding is set as if the offset were 1.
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
            final SheetDestination.Destination content, final HostViewContext host) {
        Intrinsics.checkNotNullParameter(host, "$this$child");

        return BottomSheetViews.createSecondaryContent(host, content);
    }

    private static View buildPrimaryView(
            final SheetDestination.Destination value, final HostViewContext host) {
        Intrinsics.checkNotNullParameter(host, "$this$child");

        return BottomSheetViews.createPrimaryContent(host, value);
    }

    /**
     * Empty gets a blank placeholder view; any unknown kind throws, so new kinds need a branch
     * here and in createSecondaryContent.
     */
    private static View createPrimaryContent(final HostViewContext host, final SheetDestination.Destination destination) {
        final View view;

        if (destination instanceof SheetDestination.Destination.Empty) {
            view = new View(HostViewContexts.contextOf(host));
        } else if (Intrinsics.areEqual(destination, SheetDestination.Destination.Hidden.INSTANCE)) {
            view = navigation.EmptyViews.createPrimary(host);
        } else if (destination instanceof SheetDestination.Destination.Panel) {
            view = sheetpanel.PrimaryPanelViews.create(host, ((SheetDestination.Destination.Panel) destination).getContent().buildPrimary());
        } else if (destination instanceof SheetDestination.Destination.Screen) {
            view = ui.holder.PrimaryHolderViews.create(host,
                    ((SheetDestination.Destination.Screen) destination).getContent().buildPrimary());
        } else if (destination instanceof SheetDestination.Destination.Stack) {
            view = navigation.StackViews.createPrimary(host, ((SheetDestination.Destination.Stack) destination).getContent());
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return view;
    }

    /**
     * Mirrors createPrimaryContent branch for branch, using the secondary builder of each
     * destination.
     */
    private static View createSecondaryContent(final HostViewContext host, final SheetDestination.Destination destination) {
        final View view;

        if (destination instanceof SheetDestination.Destination.Empty) {
            view = new View(HostViewContexts.contextOf(host));
        } else if (Intrinsics.areEqual(destination, SheetDestination.Destination.Hidden.INSTANCE)) {
            view = navigation.EmptyViews.createSecondary(host);
        } else if (destination instanceof SheetDestination.Destination.Panel) {
            view = sheetpanel.SecondaryPanelViews.create(
                    host,
                    ((SheetDestination.Destination.Panel) destination).getContent().buildSecondary()
            );
        } else if (destination instanceof SheetDestination.Destination.Screen) {
            view = ui.holder.SecondaryHolderViews.create(
                    host,
                    ((SheetDestination.Destination.Screen) destination).getContent().buildSecondary()
            );
        } else if (destination instanceof SheetDestination.Destination.Stack) {
            view = navigation.StackViews.createSecondary(host, ((SheetDestination.Destination.Stack)destination).getContent());
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return view;
    }
}
