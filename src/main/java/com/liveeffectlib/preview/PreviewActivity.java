/*
 * Reads the use_gl extra in onCreate, defaulting to false. On every resume it queues a
 * TaskRunnable built with this activity on the decor view, so the check runs on the main thread
 * after onResume returns. onWallpaperServiceRunning then ends the activity.
 */
package com.liveeffectlib.preview;

import android.app.Activity;
import android.os.Bundle;

import unnamed.TaskRunnable;

/** Previews a live effect as wallpaper; once the live wallpaper service runs, the effect is applied and the preview closes. */
public class PreviewActivity extends Activity {
    /** Whether the effect runs on the OpenGL wallpaper service (extra "use_gl"). */
    public boolean useGlWallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useGlWallpaper = getIntent().getBooleanExtra("use_gl", false);
    }

    /** Back from the wallpaper chooser: closes if the effect's wallpaper service now runs. */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().post(new TaskRunnable(7, this));
    }

    /**
     * Finishes whichever service is reported; gl is not read here.
     */
    public void onWallpaperServiceRunning(boolean gl) {
        finish();
    }
}
