/*
 * Builds a repository over a ContentSource whose SettingsUriBuilder makes the settings provider's
 * URIs, and keeps the list of options the screen edits. readApplied queries the provider
 * synchronously. applyOptions hands a kind-21 ActionRunnable to AsyncTask's thread pool and
 * returns at once.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.android.customization.model.mask.IconMaskOption;

import java.util.ArrayList;
import java.util.List;

/** The icon shape screen's controller: the shapes the user edits, applied through the settings provider. */
public class IconMaskController {
    public final Context context;
    public final IconMaskRepository repository;
    public final List<IconMaskOption> options = new ArrayList<>();

    public IconMaskController(Context context) {
        this.context = context;
        repository = new IconMaskRepository(new ContentSource(context, new SettingsUriBuilder(context)));
    }

    /** Writes the first option to the settings provider, off the main thread. */
    public static void applyOptions(IconMaskController controller) {
        // The write happens later on a pool thread, so the caller must not expect the provider to
        // be updated when this returns.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new ActionRunnable(21, controller));
    }

    /** The applied shape as the provider keeps it (JSON), or null when none is applied. */
    public String readApplied() {
        // The cast relies on the source's uriBuilder being the SettingsUriBuilder passed in by the
        // constructor.
        Uri uri = ((SettingsUriBuilder) repository.source.uriBuilder).buildUri("icon_mask_name");
        MultiRoleWrapper client = new MultiRoleWrapper(context, uri);
        // Try-with-resources closes the cursor, and skips a null one, before finally closes the
        // client. The value is the first column of the first row, so an empty cursor gives null.
        try (Cursor cursor = client.queryProvider(uri, new String[] {"name"}, new String[] {"icon_mask_name"})) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            client.close();
        }
    }
}
