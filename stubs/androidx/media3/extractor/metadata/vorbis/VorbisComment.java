package androidx.media3.extractor.metadata.vorbis;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for media3's VorbisComment (its Parcel constructor is not public). */
public final class VorbisComment implements Parcelable {
    /**
     * Private here, whereas media3's VorbisComment has these as public final fields.
     */
    private final String key, value;

    public VorbisComment(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }
}
