/*
 * Value that pairs a navigation route with an SdkException. equals, hashCode and toString each use
 * both fields.
 */
package unnamed;

import com.velvetec.ecomsdk.data.error.SdkException;

import kotlin.jvm.internal.Intrinsics;

public final class MassPayNavError {

    public final String route;
    public final SdkException error;

    /**
     * Both arguments are null-checked first, so an instance never holds a null route or error.
     */
    public MassPayNavError(String route, SdkException error) {
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(error, "error");
        this.route = route;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MassPayNavError)) {
            return false;
        }
        MassPayNavError massPayNavError = (MassPayNavError) other;
        if (!Intrinsics.areEqual(this.route, massPayNavError.route)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, massPayNavError.error);
    }

    @Override
    public final int hashCode() {
        // Computes route hash * 31 + error hash, using the same two fields that equals compares,
        // so equal instances hash alike.
        return (this.route.hashCode() * 31) + this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "MassPayNavError(route=" + this.route + ", error=" + this.error + ")";
    }

}
