package androidx.media3.extractor.metadata.flac;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for media3's FLAC PictureFrame (its Parcel constructor is not public). */
public final class PictureFrame implements Parcelable {
    /**
     * Private here, whereas media3's PictureFrame has these as public final fields, implements
     * Metadata.Entry and has a CREATOR.
     */
    private final int pictureType, width, height, depth, colors;
    private final String mimeType, description;
    private final byte[] pictureData;

    public PictureFrame(Parcel in) {
        pictureType = in.readInt();
        mimeType = in.readString();
        description = in.readString();
        width = in.readInt();
        height = in.readInt();
        depth = in.readInt();
        colors = in.readInt();
        pictureData = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pictureType);
        dest.writeString(mimeType);
        dest.writeString(description);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(depth);
        dest.writeInt(colors);
        dest.writeByteArray(pictureData);
    }
}
