/*
 * Builds a plain Android View on the context taken from the host; the view draws nothing.
 */
package placeholder;

import android.view.View;

import app.host.HostViewContext;
import app.host.HostViewContexts;

/** The view of an empty slot or stack child: shows nothing. */
public abstract class EmptyViewFactory {
    public static View create(HostViewContext host) {
        return new View(HostViewContexts.contextOf(host));
    }
}
