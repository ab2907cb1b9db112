/*
 * Holds a key string and a key byte array, fixed at class load and shared through one instance.
 * getKeyBytes returns the stored array itself.
 */
package app.http;

public final class SecretStore {

    private static final String keyString = new Object() {
        public String toString() {
            return kotlin.text.StringsKt.decodeToString(new byte[]{});
        }
    }.toString();

    public final String getKeyString() {
        return keyString;
    }

    public static final SecretStore INSTANCE = new SecretStore();
    private static final byte[] keyBytes = {};

    private SecretStore() {}

    public final byte[] getKeyBytes() {
        return keyBytes;
    }
}
