/*
 * Gives the user and files storage locations as path strings.
 */
package app.filestore;

public interface StoragePaths {
    String getUserPath();
    String getFilesPath();
}
