/*
 * Finds the launcher activity as the system would, by asking the package manager for MAIN/LAUNCHER
 * activities in the app's own package. It loads that class by name and sets it up with the launch
 * intent. It then polls the decor view until some visible TextView has text, prints the texts, and
 * draws the decor view into a bitmap saved as a PNG. Finally it checks that the container's first
 * child is shown with a positive height.
 */
package app.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher does: the manifest's Application, then its launcher activity.
 * Prints the texts on the first screen after the splash and writes its screenshot to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Each test's Application starts Koin anew. */
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void launcherShowsTheFirstScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match. If the package has no launcher activity the list is empty,
        // and this throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // setup() takes the activity through create, start and resume and makes it visible, with
        // the launch intent as its intent.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, launch).setup();
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();

        // The splash shows no text; it hands over to the first screen (onboarding on a first launch).
        List<String> texts = new ArrayList<>();
        // Up to 100 rounds of 50 ms, about 5 s. collectTexts appends each round, but the loop
        // stops at the first round that finds any text.
        for (int i = 0; i < 100 && texts.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            collectTexts(root, texts);
        }
        System.out.println("Screen texts: " + texts);

        // The path is relative, so the file goes under the test's working directory, and mkdirs
        // creates the folders if needed.
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        // The root must have been laid out, since createBitmap throws on a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode set on the class makes this draw produce real pixels.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());

        assertFalse(texts.isEmpty());
        // The first screen is drawn into the activity's content container, over the map.
        ViewGroup content = activity.findViewById(com.fenlazo.R.id.container);
        assertTrue(content.getChildCount() > 0);
        assertTrue(content.getChildAt(0).isShown());
        assertTrue(content.getChildAt(0).getHeight() > 0);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with its whole subtree, whether it is GONE or
        // INVISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so an empty TextView does not end the polling loop.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
