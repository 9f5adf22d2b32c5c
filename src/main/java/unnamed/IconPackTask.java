/*
 * Holds a context, its ContentResolver, a preview flag, and a raw list of pending options that
 * starts empty.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import java.util.ArrayList;

/** Applies colour options (and icon packs) through the customisation provider. */
public class IconPackTask {
    public final Context context;
    public final boolean previewMode;
    public final ContentResolver resolver;
    /** The options picked on the colour screen and not yet applied. */
    public final ArrayList pendingChanges = new ArrayList();

    public IconPackTask(Context context, boolean previewMode) {
        this.context = context;
        this.previewMode = previewMode;
        // The resolver is fetched once here and kept for the lifetime of the task.
        this.resolver = context.getContentResolver();
    }
}
