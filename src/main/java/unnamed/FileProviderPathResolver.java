/*
 * Maps a content URI back to a File under a root registered in roots by tag. It rejects any result
 * that lies outside that root after canonicalization.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileProviderPathResolver {
    public final String authority;

    public final HashMap roots = new HashMap<>();

    public FileProviderPathResolver(String authority) {
        this.authority = authority;
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // Searching from index 1 skips the leading slash. For "/images/a%20b.png" the tag is
        // "images" and the decoded path "a b.png". With no second slash, substring throws.
        int separator = encodedPath.indexOf('/', 1);
        String tag = Uri.decode(encodedPath.substring(1, separator));
        String path = Uri.decode(encodedPath.substring(separator + 1));
        File root = (File) roots.get(tag);
        if (root != null) {
            File file = new File(root, path);

            try {
                // Canonicalization resolves ".." and links, so a path like "../x" lands outside
                // root and fails the check below.
                file = file.getCanonicalFile();
            } catch (IOException e) {
                Diagnostics.warn(file, "Failed to resolve canonical path for ");
                return null;
            }

            String canonicalPath = file.getPath().replaceFirst("/$", "");
            String rootPath = root.getPath().replaceFirst("/$", "");

            // Appending "/" stops root "/data/x" from accepting "/data/xy". Stripping trailing
            // slashes above lets "/data/x/" equal the root itself.
            if (!canonicalPath.equals(rootPath) && !canonicalPath.startsWith(rootPath.concat("/"))) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            }
            return file;
        } else {
            Logger.error(LibraryHelpers.withPrefix(uri, "Unable to find configured root for "));
            return null;
        }
    }
}
