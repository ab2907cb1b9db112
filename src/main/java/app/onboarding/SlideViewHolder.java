/*
 * Fills one onboarding slide for a given position with a background image, an illustration and a
 * title, taken from ConstantRegistry and FieldRegistry. Positions 0 to 5 each map to their own
 * numbered entry. Any other position, whether 6, 7 or negative, falls through to the entries
 * numbered 6.
 */
package app.onboarding;

import app.registry.ConstantRegistry;
import app.registry.FieldRegistry;

import app.ui.ext.ImageViewKt;
import app.ui.ext.TextViewKt;

import ui.binding.ItemRowBinding;

import dev.icerock.moko.resources.ImageResource;
import dev.icerock.moko.resources.StringResource;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SlideViewHolder extends RecyclerView.ViewHolder {
    private final ItemRowBinding binding;

    public SlideViewHolder(ItemRowBinding itemRowBinding) {
        super(itemRowBinding.getRoot());
        this.binding = itemRowBinding;
    }

    /**
     * Chooses the slide image by position: 3 returns slideImage3, 5 returns slideImage5, and 7 or
     * -1 fall to slideImage6 because only 5 is tested after 0 to 4.
     */
    private final ImageResource pickImage(ConstantRegistry constantRegistry, int position) {
        if (position == 0) {
            return constantRegistry.slideImage0();
        }
        if (position == 1) {
            return constantRegistry.slideImage1();
        }
        if (position == 2) {
            return constantRegistry.slideImage2();
        }
        if (position == 3) {
            return constantRegistry.slideImage3();
        }
        if (position == 4) {
            return constantRegistry.slideImage4();
        }
        if (position != 5) {
            return constantRegistry.slideImage6();
        }
        return constantRegistry.slideImage5();
    }

    /**
     * Uses the same mapping as pickImage but for the squirrel illustrations, so a given position
     * always pairs with the same-numbered illustration.
     */
    private final ImageResource pickIllustration(ConstantRegistry constantRegistry, int position) {
        if (position == 0) {
            return constantRegistry.squirrelImage0();
        }
        if (position == 1) {
            return constantRegistry.squirrelImage1();
        }
        if (position == 2) {
            return constantRegistry.squirrelImage2();
        }
        if (position == 3) {
            return constantRegistry.squirrelImage3();
        }
        if (position == 4) {
            return constantRegistry.squirrelImage4();
        }
        if (position != 5) {
            return constantRegistry.squirrelImage6();
        }
        return constantRegistry.squirrelImage5();
    }

    /**
     * Uses the same position mapping for the title strings, so image, illustration and title stay
     * in step for each slide.
     */
    private final StringResource pickTitle(FieldRegistry fieldRegistry, int position) {
        if (position == 0) {
            return fieldRegistry.title0();
        }
        if (position == 1) {
            return fieldRegistry.title1();
        }
        if (position == 2) {
            return fieldRegistry.title2();
        }
        if (position == 3) {
            return fieldRegistry.title3();
        }
        if (position == 4) {
            return fieldRegistry.title4();
        }
        if (position != 5) {
            return fieldRegistry.title6();
        }
        return fieldRegistry.title5();
    }

    /**
     * Sets all three views on every bind, so a reused holder never keeps a previous slide's
     * content. bindImage clears an image if a registry returns null.
     */
    public final void bind(int position) {
        AppCompatImageView appCompatImageView = this.binding.slide;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "slide");
        ConstantRegistry constantRegistry = ConstantRegistry.INSTANCE;
        ImageViewKt.bindImage(appCompatImageView, pickImage(constantRegistry, position));
        AppCompatImageView appCompatImageView2 = this.binding.squirrel;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "squirrel");
        ImageViewKt.bindImage(appCompatImageView2, pickIllustration(constantRegistry, position));
        TextView textView = this.binding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "title");
        TextViewKt.bindText(textView, pickTitle(FieldRegistry.INSTANCE, position));
    }
}
