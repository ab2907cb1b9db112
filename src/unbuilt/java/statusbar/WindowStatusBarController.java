/*
 * Applies a status bar color and icon style to an Android window through its insets controller.
 * The controller is looked up once, at construction, and stays null when no window is given. When
 * light status bars are requested and either no controller exists or its b() check fails, the
 * caller's transform adjusts the color. The resulting color is then written to the window as ARGB.
 */
package statusbar;

import graphics.Color;
import graphics.ColorKt;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import functions.Function1;

import runtime.Intrinsics;

public final class WindowStatusBarController implements StatusBarStyler {

    private final View view;

    private final WindowInsetsControllerCompat insetsController;

    private final Window window;

    public WindowStatusBarController(View view, Window window) {
        WindowInsetsControllerCompat controller;
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.window = window;
        // With no window there is no controller, so every controller call below is skipped.
        if (window != null) {
            controller = WindowCompat.getInsetsController(window, view);
        } else {
            controller = null;
        }
        this.insetsController = controller;
    }

    @Override
    public void apply(long color, boolean lightStatusBars, Function1<Color, Color> transformColorForLightContent) {
        Intrinsics.checkNotNullParameter(transformColorForLightContent, "transformColorForLightContent");
        // Runs before the window check; it does nothing when there is no controller.
        setLightStatusBars(lightStatusBars);
        Window window = this.window;
        if (window != null) {
            if (lightStatusBars) {
                WindowInsetsControllerCompat controller = this.insetsController;
                // Light status bar content was requested but is not in effect, so the color is adapted.
                if (controller == null || !controller.b()) {
                    // The packed color is boxed for the function and unboxed from its result.
                    color = transformColorForLightContent.invoke(Color.box(color)).unbox();
                }
            }
            // Converts the packed Color long to the ARGB int the platform call takes.
            window.setStatusBarColor(ColorKt.toArgb(color));
        }
    }

    public void setLightStatusBars(boolean lightStatusBars) {
        WindowInsetsControllerCompat controller = this.insetsController;
        if (controller != null) {
            // Forwards the flag unchanged to the controller's d method.
            controller.d(lightStatusBars);
        }
    }
}
