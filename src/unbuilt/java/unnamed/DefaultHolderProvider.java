/*
 * Keeps one Json instance, configured by JsonConfigurator at class load, and always hands out that
 * same shared instance.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class DefaultHolderProvider {
    public static final Json json = JsonKt.Json$default(null, JsonConfigurator.INSTANCE, 1, null);

    public static final Json getJson() {
        return json;
    }
}
