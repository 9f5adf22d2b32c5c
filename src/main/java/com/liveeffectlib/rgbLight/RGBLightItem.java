/*
 * Parcelable edge-light settings. writeToParcel writes the style, the colour array, the speed, the
 * two corner radii, the border width, the hole and notch flags, the five notch sizes and the
 * animated flag. Anything reading the parcel must follow that order exactly.
 */
package com.liveeffectlib.rgbLight;

import android.os.Parcel;
import android.os.Parcelable;

import com.liveeffectlib.LiveEffectItem;

import unnamed.ParcelCreator;

/** The RGB edge-light effect: colours running round the screen's rounded border, around a notch or a hole. */
public final class RGBLightItem extends LiveEffectItem implements Parcelable {
    public static final Parcelable.Creator<RGBLightItem> CREATOR = new ParcelCreator(10);
    public int style, speed, topRadius, bottomRadius, borderWidth, duration;
    public int notchTopWidth, notchBottomWidth, notchHeight, notchTopRadius, notchBottomRadius;
    public int[] colors;
    public boolean holeEnabled, notchEnabled, animated;

    public RGBLightItem(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(style);
        // writeIntArray writes the length before the values, or -1 for a null array.
        dest.writeIntArray(colors);
        dest.writeInt(speed);
        dest.writeInt(topRadius);
        dest.writeInt(bottomRadius);
        dest.writeInt(borderWidth);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (holeEnabled ? 1 : 0));
        dest.writeByte((byte) (notchEnabled ? 1 : 0));
        dest.writeInt(notchTopWidth);
        dest.writeInt(notchBottomWidth);
        dest.writeInt(notchHeight);
        dest.writeInt(notchTopRadius);
        dest.writeInt(notchBottomRadius);
        dest.writeByte((byte) (animated ? 1 : 0));
    }
}
