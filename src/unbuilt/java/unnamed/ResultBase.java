package unnamed;

/**
 * Common base for the result types.
 */
public abstract class ResultBase {
    public ResultBase() {
    }

    // The int parameter only distinguishes this overload; its value is ignored.
    public ResultBase(int marker) {
        this();
    }
}
