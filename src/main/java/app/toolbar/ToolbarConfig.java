package app.toolbar;

import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.ui.ext.ImageViewKt;
import dev.icerock.moko.resources.ImageResource;
import kotlin.jvm.functions.Function0;
import unnamed.DensityUtils;

/** The toolbar's icon buttons: navigation, menu, actions. */
public abstract class ToolbarConfig {
    public static ImageButton button(HostViewContext host, ImageResource icon, Function0 onClick) {
        ImageButton button = iconButton(host, icon);
        button.setOnClickListener(view -> onClick.invoke());
        return button;
    }

    /** The toolbar's leading (back) button: a button as above. */
    public static ImageButton navigationButton(HostViewContext host, ImageResource icon, Function0 onClick) {
        return button(host, icon, onClick);
    }

    /** A 48 dp square button showing the icon, with no action of its own. */
    public static ImageButton iconButton(HostViewContext host, ImageResource icon) {
        AppCompatImageButton button = new AppCompatImageButton(HostViewContexts.contextOf(host));
        int size = DensityUtils.dpToPx(48, button.getContext());
        button.setLayoutParams(new android.widget.LinearLayout.LayoutParams(size, size));
        button.setBackground(null);
        ImageViewKt.bindImage(button, icon);
        return button;
    }
}
