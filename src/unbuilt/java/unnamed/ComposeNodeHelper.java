/*
 * Passes the measure policy with nodeCompanion.d() and the density with nodeCompanion.b() to
 * G.P0_2.b. It then returns nodeCompanion.c() for the caller's next G.P0_2.b call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public abstract class ComposeNodeHelper {
    public static Function2 createNode(l0.g_2.a_2 nodeCompanion, Composer composer, j0.F_2 measurePolicy, Composer composer2, D0.e_2 density) {
        G.P0_2.b(composer, measurePolicy, nodeCompanion.d());
        G.P0_2.b(composer2, density, nodeCompanion.b());
        return nodeCompanion.c();
    }
}
