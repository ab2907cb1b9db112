/*
 * Maps positions between two texts that differ by one extra character before original index 4 and
 * one before index 10; for example, b(10)=12 and a(12)=10. a is clamped at 14 and b at 16.
 */
package unnamed;

public final class SpanIndexMapper implements x0.A_2 {
    @Override
    public final int a(int i) {
        if (i <= 4) {
            return i;
        }
        if (i <= 10) {
            return i - 1;
        }
        if (i <= 16) {
            return i - 2;
        }
        return 14;
    }

    @Override
    public final int b(int i) {
        if (i <= 3) {
            return i;
        }
        if (i <= 9) {
            return i + 1;
        }
        if (i <= 14) {
            return i + 2;
        }
        return 16;
    }
}
