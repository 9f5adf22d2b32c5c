/*
 * A named wallpaper entry; toString returns the name, so adapters that print items show it.
 */
package com.liveeffectlib.wallpaper;

/** A live wallpaper of the store's feed. */
public class WallpaperItem {
    public final String name;

    public WallpaperItem(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
