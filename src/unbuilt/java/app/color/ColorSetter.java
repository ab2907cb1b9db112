package app.color;

import Uc.k_2;

import app.overlay.MapItem;

import colormapping.ColorConverter;

import colormodel.ColorValue;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a map element to MapItem, turning ColorValue into a packed color int before passing it
 * on.
 */
public final class ColorSetter implements MapItem {
    private final k_2 delegate;

    public ColorSetter(k_2 instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        this.delegate = instance;
    }

    @Override
    // MapItem
    public void setColor(ColorValue color) {
        Intrinsics.checkNotNullParameter(color, "color");
        this.delegate.b(ColorConverter.toColorInt(color));
    }

    @Override
    // MapItem
    public void remove() {
        this.delegate.a();
    }
}
