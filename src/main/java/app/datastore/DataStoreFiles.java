/*
 * Builds the File for a named data store as "datastore/<fileName>" under the application files
 * directory; it only forms the path and creates nothing on disk.
 */
package app.datastore;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class DataStoreFiles {
    public static final File dataStoreFile(Context receiver, String fileName) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File(receiver.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
    }
}
