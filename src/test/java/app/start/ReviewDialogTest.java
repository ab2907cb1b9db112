/*
 * Checks the rating dialog that MainActivity shows at start, driven by the launch count in the
 * app's preferences file. Each test writes the count before building the activity, then idles the
 * main looper so the dialog can appear. It then inspects the latest dialog through ShadowDialog.
 * Koin is stopped after every test because each Application starts it again.
 */
package app.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.fenlazo.android.app.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app asks for a rating once the launch count has reached ten, and not after an answer. */
@RunWith(RobolectricTestRunner.class)
public class ReviewDialogTest {

    /** Each test's Application starts Koin anew. */
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    /**
     * This is the preferences file the app reads user_launch_count from and writes user_review to;
     * mode 0 is MODE_PRIVATE.
     */
    private static SharedPreferences prefs() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences("com.fenlazo", 0);
    }

    @Test
    public void tenthLaunchAsksForRatingAndNotNowIsRemembered() {
        // Written before the activity is built so that the start sees it.
        prefs().edit().putInt("user_launch_count", 10).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work posted to the main thread, so a dialog shown after setup exists before it
        // is looked up.
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        // The negative button is the "not now" answer: it must close the dialog and also set
        // user_review, so that later starts don't ask again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean("user_review", false));
    }

    @Test
    public void earlierLaunchesAskNothing() {
        // Three launches are below the count that triggers the question; the null check below
        // fails if any dialog at all was shown.
        prefs().edit().putInt("user_launch_count", 3).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();

        assertNull(ShadowDialog.getLatestDialog());
    }
}
