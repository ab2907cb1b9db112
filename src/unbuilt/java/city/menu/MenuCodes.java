package city.menu;

import eg.k_2;

public abstract class MenuCodes {

    public static final boolean contains(int code) {
        // True only when code is one of the five listed values.
        return k_2.F(new int[]{185, 458, 62, 489, 26}, code);
    }
}
