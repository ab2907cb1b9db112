/*
 * Applies the view configuration to a node through the given composer, turns on reuse for the
 * reusing composer, and returns a SkippableUpdater wrapping the updater composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;

public abstract class ScreenChrome {
    public static SkippableUpdater setViewConfiguration(ComposeUiNode.Companion companion, Composer composer, ViewConfiguration viewConfiguration, Composer reusingComposer, Composer updaterComposer) {
        Updater.b(composer, viewConfiguration, companion.getSetViewConfiguration());
        reusingComposer.enableReusing();
        return SkippableUpdater.a(SkippableUpdater.b(updaterComposer));
    }
}
