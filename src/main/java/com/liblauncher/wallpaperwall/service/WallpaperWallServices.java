/*
 * Gives each onCreateEngine call a new plain WallpaperService.Engine, with no drawing of its own
 * added here.
 */
package com.liblauncher.wallpaperwall.service;

import android.service.wallpaper.WallpaperService;

/** The wallpaper wall's live wallpaper. */
public class WallpaperWallServices extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
