/*
 * Copies content into files with java.nio, replacing any existing target.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/** Writes exports to files. */
public final class FileExportUtils {
    public static void writeToFile(Context context, ExportSource source, File target) throws IOException {
        // The resolver opens the source uri; try-with-resources closes the stream even when the
        // copy fails, and IOException reaches the caller.
        try (InputStream in = context.getContentResolver().openInputStream(source.uri)) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * The parent directory of path must already exist, or Files.copy throws.
     */
    public static void copyToPath(File file, String path) throws IOException {
        Files.copy(file.toPath(), Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
    }
}
