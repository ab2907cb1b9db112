/*
 * Unboxes number to int, then calls sg.t_2.h and composer.e(i) before returning that int
 * unchanged.
 */
package unnamed;

public abstract class NumberResolver {
    public static int resolveInt(Number number, R.h_2 modifier, String str, G.l_2 composer, int i) {
        int iIntValue = number.intValue();
        sg.t_2.h(modifier, str);
        composer.e(i);
        return iIntValue;
    }
}
