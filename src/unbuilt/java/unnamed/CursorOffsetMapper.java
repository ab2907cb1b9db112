package unnamed;

// Maps cursor offsets between the raw text and its formatted form, clamped at the ends.
public final class CursorOffsetMapper implements x0.A_2 {
    /**
     * Worked numbers: a(4) is 3 and a(9) is 4.
     */
    @Override
    public final int a(int i) {
        if (i <= 2) {
            return i;
        }
        return i <= 5 ? i - 1 : 4;
    }

    /**
     * Worked numbers: b(3) is 4 and b(7) is 5.
     */
    @Override
    public final int b(int i) {
        if (i <= 1) {
            return i;
        }
        return i <= 4 ? i + 1 : 5;
    }
}
