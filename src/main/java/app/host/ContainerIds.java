/*
 * Exposes one resource id through a mutable static field.
 */
package app.host;

import com.fenlazo.R;

public abstract class ContainerIds {

    public static int containerId = R.id.lifecycleRegistryTag;
}
