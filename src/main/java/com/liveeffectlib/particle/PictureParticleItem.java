/*
 * Parcelable settings for a picture particle effect. writeToParcel writes the count, the rotate
 * flag, the speed, the random-colour flag, the minimum and maximum size, and then the image path,
 * and anything reading the parcel must take them in exactly this order.
 */
package com.liveeffectlib.particle;

import android.os.Parcel;
import android.os.Parcelable;

import com.liveeffectlib.LiveEffectItem;

import unnamed.ParcelCreator;

/** A particle effect drawn from the user's picture at imagePath. ParcelCreator reads the fields after the constructor. */
public final class PictureParticleItem extends LiveEffectItem implements Parcelable {
    public static final Parcelable.Creator<PictureParticleItem> CREATOR = new ParcelCreator(7);
    public int particleCount, minSize, maxSize;
    public boolean rotate, randomColor;
    public float speed;
    public String imagePath;

    public PictureParticleItem(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(particleCount);
        // Each boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (rotate ? 1 : 0));
        dest.writeFloat(speed);
        dest.writeByte((byte) (randomColor ? 1 : 0));
        dest.writeInt(minSize);
        dest.writeInt(maxSize);
        dest.writeString(imagePath);
    }
}
