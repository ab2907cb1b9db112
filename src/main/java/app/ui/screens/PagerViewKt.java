/*
 * Builds a horizontal ViewPager2 of identical image pages. The page count follows
 * pagerComponent.getCount() through LifecycleBinder, tied to the host lifecycle, and each page
 * selection is reported to pagerComponent.selectPage. A page transformer shifts the pages sideways
 * by an amount derived from two sizes computed from the context, which pulls neighbouring pages
 * closer than a full page width.
 */
package app.ui.screens;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import components.PagerComponent;

import kotlin.Unit;

import app.lifecycle.LifecycleBinder;

import unnamed.DensityUtils;

public abstract class PagerViewKt {
    public static final View createPagerView(HostViewContext hostViewContext, final PagerComponent pagerComponent) {
        ImageAdapter imageAdapter = new ImageAdapter(pagerComponent.getImage());

        int margin = DensityUtils.dpToPx(4,
                HostViewContexts.contextOf(hostViewContext));
        int pageVisibleMargins = DensityUtils.dpToPx(32,
                HostViewContexts.contextOf(hostViewContext));
        int pageVisibleHeight = DensityUtils.dpToPx(230,
                HostViewContexts.contextOf(hostViewContext));

        ViewPager2 viewPager2 = new ViewPager2(HostViewContexts.contextOf(hostViewContext));
        viewPager2.setAdapter(imageAdapter);

        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, pageVisibleHeight);
        Context context = viewPager2.getContext();
        int b = DensityUtils.dpToPx(8, context);
        Context context2 = viewPager2.getContext();
        layoutParams.setMargins(0, b, 0, DensityUtils.dpToPx(8, context2));
        viewPager2.setLayoutParams(layoutParams);
        // 0 is ViewPager2.ORIENTATION_HORIZONTAL.
        viewPager2.setOrientation(0);
        // Keeps up to three pages on each side of the current one created, so the shifted
        // neighbours already exist before they scroll into view.
        viewPager2.setOffscreenPageLimit(3);

        viewPager2.setPageTransformer((view, f) ->
                transformPage(margin, pageVisibleMargins, view, f));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                pagerComponent.selectPage(i);
            }
        });

        LifecycleBinder.bind(pagerComponent.getCount(), hostViewContext.getLifecycle(), null,
                count -> updateItemCount(imageAdapter, (Integer) count));

        return viewPager2;
    }

    /**
     * Within range, the shift is -(i2 + 2*i) times the page position. With i = 8 and i2 = 64, f2 =
     * -80 * f, so the next page at f = 1 moves 80 to the left and a half-scrolled page at 0.5
     * moves 40.
     */
    private static final void transformPage(int i, int i2, View view, float f) {
        int i3 = i * 2;
        float f2 = -(i2 + i3) * f;

        if(f < -1.0f) {
            view.setTranslationX(-f2);
        } else if(f > 1.0f) {
            view.setTranslationX(f2);
        } else {
            view.setTranslationX(f2);
        }
    }

    private static final Unit updateItemCount(ImageAdapter imageAdapter, int itemCount) {
        imageAdapter.setItemCount(itemCount);
        return Unit.INSTANCE;
    }
}
