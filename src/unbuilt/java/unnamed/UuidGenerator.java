/*
 * Returns a fresh random UUID string. The argument is only the message used by the Kotlin non-null
 * check.
 */
package unnamed;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public abstract class UuidGenerator {
    public static String randomUuid(String str) {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, str);
        return uuid;
    }
}
