/*
 * A process-wide singleton, rebuilt whenever get is called with a different application context.
 * It keeps a single-thread executor, a ColorConfigRecord built from the theme settings provider's
 * info, and the selected pack's JSON, which refresh reloads from its pref file. get is
 * synchronized on the class and refresh on the instance, and selectedPack is volatile so other
 * threads see the latest value.
 */
package unnamed;

import android.content.Context;

import com.lib.request.PrefUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** The app's icon packs: which one is selected, and where theme settings go. */
public final class IconPackManager {
    private static IconPackManager sInstance;
    /**
     * A single thread means tasks submitted here run one at a time, in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ColorConfigRecord configRecord;
    private final Context context;
    /** The selected pack as stored (JSON), or null. */
    public volatile String selectedPack;

    private IconPackManager(Context context) {
        this.context = context;
        // resolveContentProvider returns null when no provider has that authority, and the record
        // is then built with null.
        configRecord = new ColorConfigRecord(context.getPackageManager().resolveContentProvider(ThemeSettingsProvider.AUTHORITY, 0));
    }

    public static synchronized IconPackManager get(Context context) {
        // The comparison uses the application context, so activities passing themselves still
        // share one instance.
        if (sInstance == null || sInstance.context != context.getApplicationContext()) {
            sInstance = new IconPackManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /** Reads the selected pack back from its file (none when reload is false); false when it can't be read. */
    public synchronized boolean refresh(boolean reload) {
        File file = PrefUtils.Companion.getPrefFile(context, "color_iconPack_select");
        try {
            // reload false clears selectedPack to null and returns true. A read error throws
            // before the assignment, so the old value is kept and false is returned.
            selectedPack = reload && file.exists() ? FilesKt.readText(file, Charsets.UTF_8) : null;
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
