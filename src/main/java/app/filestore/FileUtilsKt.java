/*
 * Converts between path strings and java.io.File. toFile wraps a string without touching the file
 * system. absolutePathOf takes the file's absolute path and passes it through FilePath.normalize.
 */
package app.filestore;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileUtilsKt {
    public static final File toFile(String path) {
        Intrinsics.checkNotNullParameter(path, "$this$toFile");
        return new File(path);
    }

    public static final String absolutePathOf(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        return FilePath.normalize(absolutePath);
    }
}
