/*
 * Packs a service class, base path, host name and config value into an sg.z_2 and returns
 * Reflection.f of it.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class ClassFlowFactory {
    public static zg.g_2 createFlow(Class kClass, String basePath, String hostName, int retrofitServiceConfig) {
        return Reflection.f(new sg.z_2(kClass, basePath, hostName, retrofitServiceConfig));
    }
}
