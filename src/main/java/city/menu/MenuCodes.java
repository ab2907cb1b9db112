package city.menu;

import kotlin.collections.ArraysKt;

public abstract class MenuCodes {

    public static final boolean contains(int code) {
        // True only when code is one of the five listed values.
        return ArraysKt.contains(new int[]{185, 458, 62, 489, 26}, code);
    }
}
