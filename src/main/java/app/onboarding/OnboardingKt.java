/*
 * Builds the onboarding pager screen from a ListComponent. createPagerView inflates a
 * PagerBinding, gives the ViewPager2 a SlideAdapter sized by the component's count and wires the
 * two control buttons. It adds one dot per slide and registers a page callback that retints the
 * dots and swaps the left button between the next and finish labels. The root's top padding
 * follows the top-inset stream for as long as the host lifecycle keeps that binding alive.
 */
package app.onboarding;

import app.registry.Labels;
import app.registry.FieldRegistry;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import unnamed.DensityUtils;

import ui.binding.ButtonsBinding;
import ui.binding.PagerBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import api.resource.ListComponent;

import schedulers.AppSchedulers;

import app.observable.LifecycleBinder;
import app.observable.LifecycleMode;

public abstract class OnboardingKt {
    /**
     * Makes one dot: a plain View of size by size pixels with a margin of half the size on every
     * side, so an 18 px dot gets 9 px margins and neighbours sit 18 px apart. Its oval
     * GradientDrawable background is tinted with color.
     */
    private static final View createIndicator(Context context, int color, int size) {
        View view = new View(context);
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.setMargins(size / 2, size / 2, size / 2, size / 2);
        view.setLayoutParams(layoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        view.setBackground(gradientDrawable);
        view.setBackgroundTintList(ColorStateList.valueOf(color));
        return view;
    }

    /**
     * Appends count dots without removing existing children. Only the first gets the accent
     * colour, which matches page 0 being shown before any page is selected; a count of 0 adds
     * nothing.
     */
    private static final void addIndicators(LinearLayout linearLayout, int count) {
        int resolve = Labels.INSTANCE.defaultTint().getColor(linearLayout.getContext());
        int resolve2 = Labels.INSTANCE.accentColor().getColor(linearLayout.getContext());
        Context sizeContext = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(sizeContext, "getContext(...)");
        // Six dp is converted to pixels once and reused for every dot's size and margins.
        int dpToPx = DensityUtils.dpToPx(6, sizeContext);
        for (int index = 0; index < count; index++) {
            int color = resolve;
            if (index == 0) {
                color = resolve2;
            }
            Context context = linearLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            linearLayout.addView(createIndicator(context, color, dpToPx));
        }
    }

    /**
     * Changes only the top padding and keeps the other three sides, so repeated inset values never
     * add up. It returns Unit to fit the observer lambda.
     */
    private static final Unit applyTopInset(PagerBinding pagerBinding, int topInset) {
        View root = pagerBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setPadding(root.getPaddingLeft(), topInset, root.getPaddingRight(), root.getPaddingBottom());
        return Unit.INSTANCE;
    }

    /**
     * The right button always closes the component, and the left button advances or closes. The
     * dot count comes from the same getCount() that sizes the adapter, so dots and pages stay one
     * to one.
     */
    private static final void bindListeners(PagerBinding pagerBinding, ListComponent listComponent) {
        pagerBinding.control.rightButton.setOnClickListener(view -> bindListeners$lambda$0(listComponent, view));
        pagerBinding.control.leftButton.setOnClickListener(view -> bindListeners$lambda$1(pagerBinding, listComponent, view));
        LinearLayout linearLayout = pagerBinding.control.indicators;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "indicators");
        addIndicators(linearLayout, listComponent.getCount());
    }

    private static final void bindListeners$lambda$0(ListComponent listComponent, View view) {
        listComponent.close();
    }

    private static final void bindListeners$lambda$1(PagerBinding pagerBinding, ListComponent listComponent, View view) {
        ViewPager2 viewPager2 = pagerBinding.viewpager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "viewpager");
        goToNextOrClose(viewPager2, listComponent);
    }

    public static final View createPagerView(HostViewContext hostViewContext, ListComponent listComponent) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(listComponent, "component");
        SlideAdapter slideAdapter = new SlideAdapter(listComponent.getCount());
        LayoutInflater inflaterOf = HostViewContexts.inflaterOf(hostViewContext);
        // attachToRoot is false: the host parent only supplies layout params, and the caller
        // attaches the returned root.
        PagerBinding inflate = PagerBinding.inflate(inflaterOf, hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        bindListeners(inflate, listComponent);
        inflate.viewpager.setAdapter(slideAdapter);
        inflate.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                ButtonsBinding control = inflate.control;
                Intrinsics.checkNotNullExpressionValue(control, "control");
                LinearLayout indicators = control.indicators;
                Intrinsics.checkNotNullExpressionValue(indicators, "indicators");
                OnboardingKt.updateIndicators(indicators, position);
                // With a count of 5, position 4 gives 4 + 1 == 5. The left button then shows the
                // finish label, and the right button becomes INVISIBLE (4), so it keeps its space.
                // Any earlier page restores the next label and VISIBLE (0).
                if (position + 1 == listComponent.getCount()) {
                    control.leftButton.setText(FieldRegistry.INSTANCE.finishLabel().getResourceId());
                    control.rightButton.setVisibility(4);
                } else {
                    control.leftButton.setText(FieldRegistry.INSTANCE.nextLabel().getResourceId());
                    control.rightButton.setVisibility(0);
                }
            }
        });
        // The top-inset stream is bound to the host lifecycle with a null mode under the default
        // mask, so the binder's own default mode applies; each emitted value is cast to Integer
        // and applied as top padding.
        LifecycleBinder.bindTo$default(AppSchedulers.INSTANCE.getTopInset(), hostViewContext.getLifecycle(), (LifecycleMode) null, topInset -> applyTopInset(inflate, (Integer) topInset), 2, (Object) null);
        Intrinsics.checkNotNullExpressionValue(inflate.getRoot(), "getRoot(...)");
        return inflate.getRoot();
    }

    /**
     * Moves one page ahead with smooth scrolling, or closes on the last page. With a count of 3
     * and current item 2, the next index 3 equals the count and close() runs; from item 0 it
     * scrolls to 1.
     */
    private static final void goToNextOrClose(ViewPager2 viewPager2, ListComponent listComponent) {
        int currentItem = viewPager2.getCurrentItem() + 1;
        if (listComponent.getCount() == currentItem) {
            listComponent.close();
        } else {
            viewPager2.setCurrentItem(currentItem, true);
        }
    }

    /**
     * Walks the children in layout order, giving the accent colour to the child whose index equals
     * selected and the default tint to all others. A selected index outside the range leaves every
     * dot default. The negative-index check throws only if the counter overflows.
     */
    private static final void tintIndicators(LinearLayout linearLayout, int selected) {
        int index = 0;
        int resolve = Labels.INSTANCE.defaultTint().getColor(linearLayout.getContext());
        int resolve2 = Labels.INSTANCE.accentColor().getColor(linearLayout.getContext());
        for (Iterator iterator = ViewGroupKt.getChildren(linearLayout).iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            View view = (View) next;
            int color = index == selected ? resolve2 : resolve;
            if (view != null) {
                view.setBackgroundTintList(ColorStateList.valueOf(color));
            }
            index = nextIndex;
        }
    }

    /**
     * Public entry used by the page callback; it only delegates to tintIndicators.
     */
    public static final void updateIndicators(LinearLayout linearLayout, int selected) {
        tintIndicators(linearLayout, selected);
    }
}
