/*
 * Calls the content lambda with the updater, the composer and the boxed change flags, then passes
 * groupKey to composer.e.
 */
package unnamed;

import G.Composer;
import rg.Function3;

public abstract class ComposableInvoker {
    public static void invokeContent(int changed, Function3 content, G.t0_2 updater, Composer composer, int groupKey) {
        content.K(updater, composer, Integer.valueOf(changed));
        composer.e(groupKey);
    }
}
