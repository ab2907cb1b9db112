/*
 * Holds two shared content lambdas, each created once when the class loads.
 */
package unnamed;

public abstract class ComposeLambdas {

    public static final N.a_2 inputFieldLambda = N.c_2.c(-832876113, false, InputFieldContent.INSTANCE);

    public static final N.a_2 secondaryLambda = N.c_2.c(1300898470, false, SecondaryContent.INSTANCE);
}
