/*
 * Builds the tabbed pager view for a trip panel component and keeps the pager and the component in
 * step both ways. The adapter is seeded with the component's current pages, each page the user
 * selects is reported back through setDirection, and later state values are pushed into the
 * adapter through a binding tied to the host lifecycle. The tab strip takes its labels from the
 * adapter's page titles.
 */
package app.pager3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.binding4.TabsBinding;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import com.arkivanov.decompose.router.pages.ChildPages;
import app.lifecycle.LifecycleBinder;
import app.tripcard.TripPanel;

import kotlin.Unit;

public abstract class PagerViewKt {
   public static final View createPagerView(HostViewContext context, TripPanel component) {
      PagesAdapter pagesAdapter = new PagesAdapter(context, (ChildPages) component.getState().getValue());
      TabsBinding binding = TabsBinding.inflate(HostViewContexts.inflaterOf(context), context.getParent(), false);
      ViewPager pager = binding.viewPager;
      pager.setAdapter(pagesAdapter);
      // Deferred through post, so the selected index is read from the state when the queued action
      // runs, not when the view is created.
      pager.post(() -> setInitialPage(pager, component));
      pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageSelected(int position) {
            // The pager position is forwarded unchanged as the component's direction.
            component.setDirection(position);
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageScrollStateChanged(int state) {
         }
      });
      binding.tabLayout.setupWithViewPager(binding.viewPager);
      // Mask 2 leaves the third argument at its default.
      LifecycleBinder.bind(component.getState(), context.getLifecycle(), null, pages -> {
         pagesAdapter.setPages((ChildPages) pages);
         return Unit.INSTANCE;
      });
      LinearLayout root = binding.getRoot();
      return root;
   }

   private static final void setInitialPage(ViewPager pager, TripPanel component) {
      pager.setCurrentItem(((ChildPages) component.getState().getValue()).getSelectedIndex());
   }
}
