/*
 * Receives the Uri returned by a content picker and stores its string form in the default shared
 * preferences under wallpaper_wall_photo.
 */
package unnamed;

import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.activity.result.ActivityResultCallback;

import com.liblauncher.wallpaperwall.WallpaperWallGuideActivity;

/** Keeps the photo picked for the wallpaper wall (nothing when the pick is cancelled). */
public class GuideCallback implements ActivityResultCallback<Uri> {
    public final Object owner;

    public GuideCallback(WallpaperWallGuideActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A null Uri writes nothing, so an earlier stored photo stays in place.
        if (uri != null) {
            // The owner is cast back to the activity to get a Context. apply writes to disk
            // asynchronously.
            PreferenceManager.getDefaultSharedPreferences((WallpaperWallGuideActivity) owner).edit().putString("wallpaper_wall_photo", uri.toString()).apply();
        }
    }
}
