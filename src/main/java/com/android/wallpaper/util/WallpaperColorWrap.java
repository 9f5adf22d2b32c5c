/*
 * Copies a WallpaperColors into four ints so it can travel in a Parcel. The Parcel constructor
 * reads primary, secondary, tertiary and hints in exactly the order writeToParcel writes them, so
 * the two must change together.
 */
package com.android.wallpaper.util;

import android.app.WallpaperColors;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/** A wallpaper's main colours and colour hints, kept as plain ints on every Android version. */
public final class WallpaperColorWrap implements Parcelable {
    public static final Parcelable.Creator<WallpaperColorWrap> CREATOR = new ParcelCreator(22);
    private final int primaryColor, secondaryColor, tertiaryColor, colorHints;

    public WallpaperColorWrap(WallpaperColors colors) {
        // getPrimaryColor never returns null, so only colors itself must be non-null here.
        primaryColor = colors.getPrimaryColor().toArgb();
        // A missing colour is stored as 0, which reads back the same as fully transparent black.
        secondaryColor = colors.getSecondaryColor() == null ? 0 : colors.getSecondaryColor().toArgb();
        tertiaryColor = colors.getTertiaryColor() == null ? 0 : colors.getTertiaryColor().toArgb();
        colorHints = colors.getColorHints();
    }

    public WallpaperColorWrap(Parcel in) {
        primaryColor = in.readInt();
        secondaryColor = in.readInt();
        tertiaryColor = in.readInt();
        colorHints = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(primaryColor);
        dest.writeInt(secondaryColor);
        dest.writeInt(tertiaryColor);
        dest.writeInt(colorHints);
    }
}
