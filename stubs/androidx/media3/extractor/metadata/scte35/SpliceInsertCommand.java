package androidx.media3.extractor.metadata.scte35;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for media3's SCTE-35 SpliceInsertCommand (its Parcel constructor is not public). */
public final class SpliceInsertCommand implements Parcelable {
    /**
     * Only four of media3's fields, so the Parcel layout differs: media3 also writes the cancel
     * and splice flags, component splices, auto-return and avail counts.
     */
    private final long spliceEventId, programSplicePts, breakDurationUs;
    private final boolean outOfNetworkIndicator;

    public SpliceInsertCommand(Parcel in) {
        spliceEventId = in.readLong();
        outOfNetworkIndicator = in.readByte() != 0;
        programSplicePts = in.readLong();
        breakDurationUs = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(spliceEventId);
        dest.writeByte((byte) (outOfNetworkIndicator ? 1 : 0));
        dest.writeLong(programSplicePts);
        dest.writeLong(breakDurationUs);
    }
}
