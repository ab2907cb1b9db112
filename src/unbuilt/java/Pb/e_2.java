/*
 * Holds seven settings copied from a nested builder. The builder's setters, its static getters and
 * its fields use different letters for the same value. Setters return the builder for chaining.
 * Calling a() copies the current values into a new immutable e_2, so setter calls made afterwards
 * only affect later builds.
 */
package Pb;

import Mb.w_2;

/**
 * Immutable options created by {@link a_2}.
 */
public final class e_2 {

    private final boolean a;
    private final int b;
    private final int c;
    private final boolean d;
    private final int e;
    private final w_2 f;
    private final boolean g;

    /**
     * Only the builder's a() calls this. The letters cross over here: builder field f becomes e,
     * which a() returns, and builder field e becomes f, which d() returns.
     */
    private e_2(a_2 builder) {
        this.a = a_2.n(builder);
        this.b = a_2.j(builder);
        this.c = a_2.k(builder);
        this.d = a_2.m(builder);
        this.e = a_2.i(builder);
        this.f = a_2.l(builder);
        this.g = a_2.o(builder);
    }

    public int a() {
        return e;
    }

    public int b() {
        return b;
    }

    public int c() {
        return c;
    }

    public w_2 d() {
        return f;
    }

    public boolean e() {
        return d;
    }

    public boolean f() {
        return a;
    }

    public final boolean g() {
        return g;
    }

    public static final class a_2 {

        // Sets default values
        private w_2 e;
        /**
         * These defaults apply to any value never set; e stays null, so d() on the built object
         * returns null unless h was called. Example: new a_2().b(5).a().a() returns 5, while a()
         * on a default build returns 1.
         */
        private boolean a = false;
        private int b = -1;
        private int c = 0;
        private boolean d = false;
        private int f = 1;
        private boolean g = false;

        static int i(a_2 builder) {
            return builder.f;
        }

        static int j(a_2 builder) {
            return builder.b;
        }

        static int k(a_2 builder) {
            return builder.c;
        }

        static w_2 l(a_2 builder) {
            return builder.e;
        }

        static boolean m(a_2 builder) {
            return builder.d;
        }

        static boolean n(a_2 builder) {
            return builder.a;
        }

        static boolean o(a_2 builder) {
            return builder.g;
        }

        public e_2 a() {
            return new e_2(this);
        }

        public a_2 b(int f) {
            this.f = f;
            return this;
        }

        public a_2 c(int b) {
            this.b = b;
            return this;
        }

        public a_2 d(int c) {
            this.c = c;
            return this;
        }

        public a_2 e(boolean g) {
            this.g = g;
            return this;
        }

        public a_2 f(boolean d) {
            this.d = d;
            return this;
        }

        public a_2 g(boolean a) {
            this.a = a;
            return this;
        }

        public a_2 h(w_2 e) {
            this.e = e;
            return this;
        }

    }
}
