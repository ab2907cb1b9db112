/*
 * Backs a ViewPager with page views built on demand and labels each tab from its child's
 * configuration. instantiateItem picks the arrivals view or the summary view by content subtype,
 * adds it to the container and returns it; destroyItem removes it again. After construction the
 * state changes only through setPages, which triggers a rebuild only when the item list differs.
 */
package app.pager3;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.arkivanov.decompose.Child;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.host.ParentViewContext;
import dev.icerock.moko.resources.StringResource;
import com.arkivanov.decompose.router.pages.ChildPages;
import app.arrivals.ui.ArrivalsViewFactory;
import app.summary.SummaryViews;
import app.tripcard.TripPanel;

import java.util.List;
import java.util.Objects;

/**
 * Pager adapter whose pages come from the items of a ChildPages; each page is a view built from the
 * item's panel content, and the page view itself is the key object the pager tracks.
 */
public final class PagesAdapter extends PagerAdapter {
   private final HostViewContext context;
   /**
    * May be null as far as the getters are concerned; a null value, or null items, gives zero
    * pages and no titles.
    */
   private ChildPages pages;

   public PagesAdapter(HostViewContext context, ChildPages pages) {
      this.context = context;
      this.pages = pages;
   }

   @Override
   public int getCount() {
      ChildPages pages = this.pages;
      if (pages != null) {
         List items = pages.getItems();
         if (items != null) {
            return items.size();
         }
      }

      return 0;
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      // Holds because instantiateItem returns the page view itself as the key object.
      return Objects.equals(view, object);
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
   }

   /**
    * Every page view is rebuilt after the item list changes, so no view shows outdated content.
    */
   @Override
   public int getItemPosition(Object object) {
      return POSITION_NONE;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      ChildPages pages = this.pages;
      if (pages != null) {
         List items = pages.getItems();
         if (items != null) {
            // An out-of-range position throws from get before any of the null checks run.
            Child item = (Child) items.get(position);
            if (item != null) {
               TripPanel.PanelContent component = (TripPanel.PanelContent) item.getInstance();
               if (component != null) {
                  // Each page gets its own context parented to the container but sharing the
                  // host's lifecycle.
                  ParentViewContext context = new ParentViewContext(container, this.context.getLifecycle());
                  View view;
                  // Any content that is not Arrival is cast to Trip, so any other subtype would
                  // fail with ClassCastException.
                  if (component instanceof TripPanel.PanelContent.Arrival) {
                     view = ArrivalsViewFactory.createArrivalsView(context, ((TripPanel.PanelContent.Arrival) component).getComponent());
                  } else {
                     view = SummaryViews.createView(context, ((TripPanel.PanelContent.Trip) component).getComponent());
                  }

                  container.addView(view);
                  return view;
               }
            }
         }
      }

      // Reached when the pages, the items, the child or its instance is null; the throwable
      // escapes unchecked.
      throw sneakyThrow(new Throwable("Not found page"));
   }

   @Override
   public CharSequence getPageTitle(int position) {
      ChildPages pages = this.pages;
      if (pages != null) {
         List items = pages.getItems();
         if (items != null) {
            Child item = (Child) items.get(position);
            if (item != null) {
               // The child's configuration is cast to TripCard; a null configuration or resource
               // yields a null title.
               TripPanel.TripCard component = (TripPanel.TripCard) item.getConfiguration();
               if (component != null) {
                  StringResource title = component.getResource();
                  if (title != null) {
                     return title.getString(HostViewContexts.contextOf(this.context));
                  }
               }
            }
         }
      }

      return null;
   }

   public final void setPages(ChildPages pages) {
      List newItems = pages.getItems();
      ChildPages current = this.pages;
      List currentItems;
      if (current != null) {
         currentItems = current.getItems();
      } else {
         currentItems = null;
      }

      // Compares item lists only: a new value with the same items but a different selected index
      // is neither stored nor announced.
      if (!Objects.equals(newItems, currentItems)) {
         this.pages = pages;
         // The field is assigned first so the counts and views the pager asks for after the
         // notification come from the new pages; with POSITION_NONE every page view is rebuilt.
         this.notifyDataSetChanged();
      }

   }

   // Throws the given throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so a checked throwable passes without a throws clause;
      // declaring a RuntimeException return lets callers write throw, which tells the compiler the
      // path ends.
      throw (T) thrown;
   }
}
