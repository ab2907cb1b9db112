/*
 * Combines two no-argument callbacks: f() runs first, then second; if first throws, second does
 * not run.
 */
package unnamed;

public final class SequentialAction extends sg.u_2 implements rg.a_2 {
    public final rg.a_2 first;
    public final rg.a_2 second;

    public SequentialAction(rg.a_2 finishCallback, rg.a_2 finishCallback2) {
        super(0);
        this.first = finishCallback;
        this.second = finishCallback2;
    }

    @Override
    public final Object f() {
        this.first.f();
        this.second.f();
        return dg.L_2.a;
    }
}
