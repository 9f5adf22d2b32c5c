package androidx.media3.extractor.metadata.mp4;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for media3's SmtaMetadataEntry (its Parcel constructor is not public). */
public final class SmtaMetadataEntry implements Parcelable {
    /**
     * Private here, whereas media3's SmtaMetadataEntry exposes these as public final fields.
     */
    private final float captureFrameRate;
    private final int svcTemporalLayerCount;

    public SmtaMetadataEntry(Parcel in) {
        captureFrameRate = in.readFloat();
        svcTemporalLayerCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(captureFrameRate);
        dest.writeInt(svcTemporalLayerCount);
    }
}
