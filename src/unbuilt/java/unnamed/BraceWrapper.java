package unnamed;

// Wraps a route argument name in braces, giving a "{name}" placeholder.
public final class BraceWrapper extends sg.u_2 implements rg.l_2 {
    public static final BraceWrapper INSTANCE = new BraceWrapper();

    public BraceWrapper() {
        super(1);
    }

    /**
     * For example "id" becomes "{id}"; a null name is rejected.
     */
    public static String wrap(String it) {
        sg.t_2.h(it, "it");
        return "{" + it + "}";
    }

    @Override
    public final Object M(Object value) {
        return wrap((String) value);
    }
}
