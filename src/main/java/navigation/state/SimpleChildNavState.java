/*
 * Immutable ChildNavState that pairs a navigation configuration with its status, with equality,
 * hashing and text output over both fields.
 */
package navigation.state;

import com.arkivanov.decompose.router.children.ChildNavState;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleChildNavState implements ChildNavState {
    private final Object configuration;
    private final ChildNavState.Status status;

    /**
     * Both arguments must be non-null; checkNotNullParameter throws on null.
     */
    public SimpleChildNavState(Object configuration, ChildNavState.Status status) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(status, "status");
        this.configuration = configuration;
        this.status = status;
    }

    @Override
    public Object getConfiguration() {
        return this.configuration;
    }

    @Override
    public ChildNavState.Status getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof SimpleChildNavState)) {
            return false;
        }

        // Configurations are compared with equals through areEqual. Statuses are compared by
        // reference, so both must match for equality.
        return Intrinsics.areEqual(this.configuration, ((SimpleChildNavState)other).configuration) ? this.status == ((SimpleChildNavState)other).status : false;
    }

    @Override
    public int hashCode() {
        // 0x1F is 31. For example, a configuration hash of 2 and a status hash of 5 give 2*31+5 =
        // 67. Overflow wraps silently.
        return this.configuration.hashCode() * 0x1F + this.status.hashCode();
    }

    @Override
    public String toString() {
        return "SimpleChildNavState(configuration=" + this.configuration + ", status=" + this.status + ')';
    }
}
