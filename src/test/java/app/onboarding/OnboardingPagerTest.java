/*
 * Hosts the onboarding pager view in a bare themed activity, with a ListComponent whose page count
 * is fixed and whose close() is counted in a field. show() builds that host and attaches the view.
 * It then drains the main looper, so the pager has laid out its first page before any click. The
 * tests click Next or Skip and read the current item, the Next button's text, Skip's visibility
 * and the close count.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;
import api.resource.ListComponent;
import app.host.ParentViewContext;
import com.arkivanov.essenty.lifecycle.LifecycleRegistry;
import com.arkivanov.essenty.lifecycle.LifecycleRegistryKt;
import com.fenlazo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The onboarding pager: Next pages on and turns into Finish on the last slide; Skip and Finish close it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnboardingPagerTest {

    /**
     * Setting the theme before super.onCreate lets the AppCompat views in the pager inflate with
     * the app theme.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle state) {
            setTheme(R.style.AppTheme);
            super.onCreate(state);
            setContentView(new FrameLayout(this));
        }
    }

    /**
     * Counts close() calls. Each test has its own instance, so the count starts at 0.
     */
    private int closed;

    private View show(int count) {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        LifecycleRegistry lifecycle = LifecycleRegistryKt.LifecycleRegistry();
        // The anonymous ListComponent gives count as the number of pages and turns close into a
        // counter.
        View view = OnboardingKt.createPagerView(new ParentViewContext(parent, lifecycle), new ListComponent() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public void close() {
                closed++;
            }
        });
        parent.addView(view);
        ShadowLooper.idleMainLooper();
        return view;
    }

    @Test
    public void nextPagesOnThenFinishCloses() {
        View view = show(7);
        ViewPager2 pager = view.findViewById(R.id.viewpager);
        Button next = view.findViewById(R.id.next_button);
        Button skip = view.findViewById(R.id.skip_button);
        // With 7 pages, six Next clicks move from item 0 through items 1 to 6, and item 6 is the
        // last page.
        for (int page = 1; page < 7; page++) {
            next.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page Next shows the finish label, and Skip is hidden but keeps its space in
        // the layout.
        assertEquals(activityString(view, R.string.finish_label), next.getText().toString());
        assertEquals(View.INVISIBLE, skip.getVisibility());
        assertEquals(0, closed);
        // The count changes during the click itself, so no looper drain is needed before the
        // check.
        next.performClick();
        assertEquals(1, closed);
    }

    @Test
    public void skipClosesAtOnce() {
        View view = show(7);
        ((Button) view.findViewById(R.id.skip_button)).performClick();
        assertEquals(1, closed);
        // Skip closes without paging, so the pager stays on item 0.
        assertEquals(0, ((ViewPager2) view.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /**
     * Reads the string through the view's own resources, so it matches the configuration the view
     * was built with.
     */
    private static String activityString(View view, int id) {
        return view.getResources().getString(id);
    }
}
