/*
 * Builds File paths under the app's private files directory through the singleton Companion. It
 * only forms paths and never creates, reads or checks any file.
 */
package com.lib.request;

import android.content.Context;

import java.io.File;

/** Files the app keeps under a key in its files folder. */
public final class PrefUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The file name under the folder for key. */
        public File getFile(Context context, String key, String name) {
            // key names a subfolder, so getFile(ctx, "a", "b") gives filesDir/a/b, while
            // getPrefFile puts name straight into filesDir.
            return new File(new File(context.getFilesDir(), key), name);
        }

        /** The file of a stored choice (name) in the files folder. */
        public File getPrefFile(Context context, String name) {
            return new File(context.getFilesDir(), name);
        }
    }
}
