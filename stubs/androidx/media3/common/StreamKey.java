package androidx.media3.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for media3's StreamKey, a track of a period (its Parcel constructor is not public). */
public final class StreamKey implements Parcelable {
    /**
     * Private here, whereas media3's StreamKey exposes these as public final fields.
     */
    private final int periodIndex, groupIndex, streamIndex;

    public StreamKey(Parcel in) {
        periodIndex = in.readInt();
        groupIndex = in.readInt();
        streamIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(periodIndex);
        dest.writeInt(groupIndex);
        dest.writeInt(streamIndex);
    }
}
