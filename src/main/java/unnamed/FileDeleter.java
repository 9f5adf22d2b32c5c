/*
 * Deletes the file at a path.
 */
package unnamed;

import java.io.File;

public final class FileDeleter {
    /**
     * File.delete reports failure by returning false rather than throwing; a non-empty directory
     * is not deleted.
     */
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
