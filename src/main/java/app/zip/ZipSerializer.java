/*
 * Turns a value into a compressed byte array and back. serialize writes the value as JSON through
 * kotlinx.serialization into one zip entry, and deserialize decodes the first entry of such an
 * archive with the given strategy. Both methods rethrow IOExceptions without declaring them.
 */
package app.zip;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.JvmStreamsKt;

public abstract class ZipSerializer {

    public static byte[] serialize(Object value, SerializationStrategy strategy) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        byte[] array;
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream()) {
            try (ZipOutputStream archive = new ZipOutputStream(bytes)) {
                // Deflate level 7 on the 0 to 9 scale.
                archive.setLevel(7);
                archive.putNextEntry(new ZipEntry("Entry"));
                // Closing the buffered stream flushes it into the archive and closes the archive,
                // which writes the zip's closing records; the byte array is only complete after
                // that, so toByteArray follows these blocks.
                try (BufferedOutputStream entryStream = new BufferedOutputStream(archive, 8192)) {
                    JvmStreamsKt.encodeToStream(SerializersHolder.serializers(), strategy, value, entryStream);
                }
            }
            array = bytes.toByteArray();
        } catch (IOException e) {
            // The helper itself throws; this throw only lets the compiler treat the path as
            // ending, so array counts as assigned below.
            throw sneakyThrow(e);
        }

        Intrinsics.checkNotNullExpressionValue(array, "use(...)");
        return array;
    }

    public static Object deserialize(byte[] bytes, DeserializationStrategy strategy) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            // Positions the stream at the first entry's data; later entries, if any, are not read.
            zis.getNextEntry();
            try (BufferedInputStream bis = new BufferedInputStream(zis, 8192)) {
                return JvmStreamsKt.decodeFromStream(SerializersHolder.serializers(), strategy, bis);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original exception propagates unchanged.
        throw (T) thrown;
    }
}
