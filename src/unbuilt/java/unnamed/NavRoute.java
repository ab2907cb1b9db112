package unnamed;

public abstract class NavRoute {
    public final String path;
    public final bh.c_2 module;
    public final Object[] args;

    public NavRoute(String str, bh.c_2 cVar, Object... objArr) {
        this.path = str;
        this.module = cVar;
        this.args = objArr;
    }

    // Constructor used for Kotlin default arguments.
    public NavRoute(String str, bh.c_2 cVar, Object[] objArr, int mask) {
        this(str, cVar, objArr);
    }

    /**
     * Builds the full route string: the path followed by each argument
     * as a "/"-separated segment.
     */
    public final String buildRoute() {
        // Null or empty arguments give the bare path; otherwise each argument is encoded and
        // joined with "/", for example path "pay" with args a and b becomes "pay/a/b".
        Object[] objArr = this.args;
        if (objArr == null || objArr.length == 0) {
            return path;
        }
        return this.path + "/" + eg.k_2.Y(objArr, "/", null, null, 0, null, new PathSegmentEncoder(this), 30, null);
    }
}
