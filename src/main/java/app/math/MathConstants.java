/*
 * Computes double-precision tolerance constants once, at class initialization: ulpOne is 2^-52,
 * its square root 2^-26, its fourth root 2^-13, and the reciprocals 2^26 and 2^13, alongside ln 2
 * and a single shared instance.
 */
package app.math;

final class MathConstants {
    public static final MathConstants instance;
    public static final double logTwo;
    public static final double ulpOne;
    public static final double sqrtUlpOne;
    public static final double quarterRootUlp;
    public static final double invSqrtUlp;
    public static final double invQuarterRootUlp;
    static {
        instance = new MathConstants();
        logTwo = Math.log(2.0);
        ulpOne = Math.ulp(1.0);
        sqrtUlpOne = Math.sqrt(ulpOne);
        quarterRootUlp = Math.sqrt(sqrtUlpOne);
        invSqrtUlp = 1/sqrtUlpOne;
        invQuarterRootUlp = 1/quarterRootUlp;
    }

    private MathConstants() {}
}//class def
