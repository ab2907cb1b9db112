/*
 * Converts any Number argument to a boxed Integer through intValue(); for example, 3.9 becomes 3.
 */
package unnamed;

public final class ToIntConverter extends sg.u_2 implements rg.l_2 {
    public static final ToIntConverter INSTANCE = new ToIntConverter();

    public ToIntConverter() {
        super(1);
    }

    @Override
    public final Object M(Object p1) {
        return Integer.valueOf(((Number) p1).intValue());
    }
}
