/*
 * Runs the action if the API level's photo permission is granted; otherwise asks for it.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PermissionCheck {
    private PermissionCheck() {
    }

    /** Runs action when the app may read the user's photos; otherwise asks for that permission. */
    public static void checkAndRun(Activity activity, Runnable action) {
        // From API 33, images need READ_MEDIA_IMAGES; earlier levels use READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            action.run();
        } else {
            // The action is not kept; the answer arrives in the activity's
            // onRequestPermissionsResult with request code 1.
            activity.requestPermissions(new String[] {permission}, 1);
        }
    }
}
