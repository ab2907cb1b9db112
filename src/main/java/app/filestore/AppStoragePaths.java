/*
 * Supplies StoragePaths from an Android Context. The files path is the context's files directory,
 * created if it is absent and then made absolute. The user path is that same directory with a
 * "user" component appended.
 */
package app.filestore;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AppStoragePaths implements StoragePaths {
    private final Context context;

    public AppStoragePaths(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String getUserPath() {
        return resolveUserDir();
    }

    @Override
    public String getFilesPath() {
        return resolveFilesDir();
    }

    public String resolveFilesDir() {
        File dir = this.context.getFilesDir();
        dir.mkdirs();
        Intrinsics.checkNotNull(dir);

        return FileUtilsKt.absolutePathOf(dir);
    }

    public String resolveUserDir() {
        // Each call resolves the files directory again, so mkdirs runs once more before "user" is
        // joined on.
        return FilePath.COMPANION.resolve(resolveFilesDir(), "user");
    }
}
