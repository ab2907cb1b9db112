/*
 * Wraps a non-null Throwable as a result value, with equality, hash and text derived solely from
 * that throwable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends ResultBase {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        // Passing 0 selects ResultBase's int overload.
        super(0);
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        return Intrinsics.areEqual(this.error, errorResult.error);
    }

    @Override
    public final int hashCode() {
        // This cannot hit a null error, because the constructor rejects one.
        return error.hashCode();
    }

    @Override
    public final String toString() {
        // For example, an IllegalStateException with message x prints as
        // Error(error=java.lang.IllegalStateException: x).
        return "Error(error=" + this.error + ')';
    }
}
