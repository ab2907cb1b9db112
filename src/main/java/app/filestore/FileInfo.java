/*
 * Holds an immutable description of one file entry: its name, path string, extension and folder
 * flag. Equality, hashing and text form reach the path through FilePath helpers. In FilePath these
 * compare, hash and print the plain string. Two entries therefore match only when all four fields
 * match.
 */
package app.filestore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileInfo {
    private final String name;
    private final String path;
    private final String extension;
    private final boolean isFolder;

    private FileInfo(String name, String path, String extension, boolean isFolder) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(extension, "extension");
        this.name = name;
        this.path = path;
        this.extension = extension;
        this.isFolder = isFolder;
    }

    /**
     * Public way into the private constructor. The marker argument is ignored and may be null.
     */
    public FileInfo(String name, String path, String extension, boolean isFolder, DefaultConstructorMarker defaultConstructorMarker) {
        this(name, path, extension, isFolder);
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileInfo)) {
            return false;
        }
        FileInfo fileInfo = (FileInfo) obj;
        return Intrinsics.areEqual(this.name, fileInfo.name) && FilePath.sameString(this.path, fileInfo.path) && Intrinsics.areEqual(this.extension, fileInfo.extension) && this.isFolder == fileInfo.isFolder;
    }

    public int hashCode() {
        // Folds the four fields with factor 31 in declaration order. It uses the same fields as
        // equals, so equal entries always hash alike.
        return (((((this.name.hashCode() * 31) + FilePath.hashOf(this.path)) * 31) + this.extension.hashCode()) * 31) + Boolean.hashCode(this.isFolder);
    }

    public String toString() {
        return "File(name=" + this.name + ", path=" + FilePath.toText(this.path) + ", extension=" + this.extension + ", isFolder=" + this.isFolder + ")";
    }
}
