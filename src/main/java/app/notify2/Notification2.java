/*
 * Immutable pair of a header and a message, both required non-null. Equality, hashing and the text
 * form use only these two strings, so instances with the same texts compare equal and hash alike.
 */
package app.notify2;

import kotlin.jvm.internal.Intrinsics;

public final class Notification2 {

    public final String getHeader() {
        return header;
    }

    public final String getMessage() {
        return message;
    }

    public Notification2(String header, String message) {
        // The checks throw before any field is set, so a built instance never holds a null text.
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(message, "message");

        this.header = header;
        this.message = message;
    }

    public String toString() {
        return "Notification(header=" + this.header + ", message=" + this.message + ")";
    }

    public int hashCode() {
        // Example: header "a" (hash 97) and message "b" (hash 98) give 97 * 31 + 98 = 3105.
        int result = this.header.hashCode();
        return result * 31 + this.message.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Notification2)) return false;
        Notification2 notification = (Notification2) other;
        if (!Intrinsics.areEqual(this.header, notification.header)) return false;
        if (!Intrinsics.areEqual(this.message, notification.message))
            return false;
        return true;
    }

    private final String header;
    private final String message;
}
