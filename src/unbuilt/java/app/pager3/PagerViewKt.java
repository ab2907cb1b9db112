package app.pager3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.binding4.TabsBinding;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.pages.PageState;
import app.state.LifecycleBinder;
import app.tripcard.TripPanel;

import kotlin.Unit;

/**
 * Builds a tabbed pager view for a TripPanel and keeps its adapter in sync with the panel state.
 */
public abstract class PagerViewKt {
   public static final View createPagerView(HostViewContext context, TripPanel component) {
      PagesAdapter pagesAdapter = new PagesAdapter(context, (PageState) component.getState().getValue());
      TabsBinding binding = TabsBinding.inflate(HostViewContexts.inflaterOf(context), context.getParent(), false);
      ViewPager pager = binding.viewPager;
      pager.setAdapter(pagesAdapter);
      // Posted so the initial selection is applied after the pager has laid out its pages.
      pager.post(() -> setInitialPage(pager, component));
      pager.c(new ViewPager.j_2() {
         @Override
         public void c(int position) {
            component.showDirection(position);
         }

         @Override
         public void a(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void b(int state) {
         }
      });
      // Tabs are linked after the adapter is set so they take their titles from getPageTitle.
      binding.tabLayout.setupWithViewPager(binding.viewPager);
      // Mask 2 leaves the third argument at its default.
      LifecycleBinder.bind(component.getState(), context.getLifecycle(), null, pages -> {
         pagesAdapter.setPages((PageState) pages);
         return Unit.INSTANCE;
      }, 2, null);
      LinearLayout root = binding.getRoot();
      return root;
   }

   private static final void setInitialPage(ViewPager pager, TripPanel component) {
      pager.setCurrentItem(((PageState) component.getState().getValue()).getSelectedIndex());
   }
}
