package com.liveeffectlib.preview;

import android.app.Activity;
import android.os.Bundle;

/** Previews a live effect as wallpaper; once the live wallpaper service runs, the effect is applied and the preview closes. */
public class PreviewActivity extends Activity {
    /** Whether the effect runs on the OpenGL wallpaper service (extra "use_gl"). */
    public boolean useGlWallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useGlWallpaper = getIntent().getBooleanExtra("use_gl", false);
    }

    public void onWallpaperServiceRunning(boolean gl) {
        finish();
    }
}
