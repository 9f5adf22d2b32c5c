/*
 * Holds the icon pack chosen for applying. getIconsInfo reads the stored JSON from the
 * color_iconPack_select pref file. applyIcons parses that JSON with Gson into selectedPack and
 * then reports back on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.customization.model.iconpack.IconPack2Option;
import com.google.gson.Gson;
import com.lib.request.PrefUtils;

import java.io.File;

/** Applies the icon pack picked on the icon pack screen. */
public class IconPackApplyTask {
    public final Gson gson = new Gson();
    /**
     * Bound to the main looper, so posted callbacks always run on the UI thread, whichever thread
     * calls applyIcons.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SharedPreferences prefs;
    public final Context context;
    public final boolean previewMode;
    public IconPack2Option selectedPreview;
    public IconPack2Option selectedPack;

    public IconPackApplyTask(Context context, boolean previewMode) {
        this.context = context;
        this.previewMode = previewMode;
        // This is the same icon_pack_prefs file that IconPackOption.isActive reads
        // selected_icon_pack from.
        this.prefs = context.getSharedPreferences("icon_pack_prefs", Context.MODE_PRIVATE);
    }

    /** The applied icon pack as stored (JSON); null when none is stored. */
    public String getIconsInfo() {
        File file = PrefUtils.Companion.getPrefFile(context, "color_iconPack_select");
        // Reads the whole file as UTF-8 on the calling thread; a missing file gives null.
        return file.exists() ? kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8) : null;
    }

    /** Takes the stored icon pack as the applied one. */
    public void applyIcons(String json, IconLoadCallback callback) {
        // Gson returns null for null or empty input, so selectedPack can become null here.
        // Malformed JSON throws before anything is posted, so the callback is never told.
        selectedPack = gson.fromJson(json, IconPack2Option.class);
        // Posting instead of calling directly lets applyIcons run on a worker thread while the
        // callback still touches views safely.
        handler.post(callback::onLoaded);
    }
}
