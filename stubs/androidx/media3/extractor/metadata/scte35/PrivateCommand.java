package androidx.media3.extractor.metadata.scte35;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for media3's SCTE-35 PrivateCommand (its Parcel constructor is not public). */
public final class PrivateCommand implements Parcelable {
    /**
     * Private here, whereas media3's PrivateCommand exposes these as public final fields.
     */
    private final long ptsAdjustment, identifier;
    private final byte[] commandBytes;

    public PrivateCommand(Parcel in) {
        ptsAdjustment = in.readLong();
        identifier = in.readLong();
        commandBytes = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ptsAdjustment);
        dest.writeLong(identifier);
        dest.writeByteArray(commandBytes);
    }
}
