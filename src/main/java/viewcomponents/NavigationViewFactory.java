/*
 * Builds a toolbar for a playback controller from a button, a fixed navigation title from
 * FieldRegistry and a wrapper that combines them. The button is driven by the controller's
 * playback state and calls stop() when pressed. Each call creates its own callback bound to the
 * given controller.
 */
package viewcomponents;

import app.host.HostViewContext;
import app.playback.PlaybackController;
import app.registry.FieldRegistry;
import app.toolbar.ToolbarConfig;
import dev.icerock.moko.resources.StringResource;
import app.toolbar.ToolbarContent;
import app.toolbar.ToolbarFactory;
import app.toolbar.ToolbarTitle;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationViewFactory {

    public static final View createNavigationView(HostViewContext c,PlaybackController component) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        // Function reference to the component's stop()
        final class NavigationCallback extends FunctionReferenceImpl implements Function0 {
            NavigationCallback(Object playbackController) {
                // Arity 0 with the controller as receiver; the name and signature strings are
                // metadata only, and invoke calls navigate directly.
                super(0, playbackController, PlaybackController.class, "stop", "stop()V", 0);
            }
            @Override
            public Object invoke() {
                this.navigate();
                return Unit.INSTANCE;
            }
            public final void navigate() {
                ((PlaybackController) this.receiver).stop();
            }
        }

        // Created per call, so the button always stops the controller passed into this call.
        Function0 navAction = new NavigationCallback(component);

        // The button view gets the playback state and the stop callback together.
        View toolbarModel = ToolbarConfig.button(c, component.getPlaybackState(), navAction);

        StringResource navTitle = FieldRegistry.getNavigationTitle();
        
        View title = ToolbarTitle.create(c,navTitle);

        // ToolbarContent combines the button and title views, and ToolbarFactory then wraps that
        // content into the returned view.
        View content = ToolbarContent.create(c, toolbarModel, title);

        return ToolbarFactory.create(c, content);
    }
}
