/*
 * Key-value config contract with a refresh call and nullable int and string lookups.
 */
package remoteconfig;

public interface RemoteConfigSource {
    void fetch();

    Integer getInt(String key);

    String getString(String key);
}
