package androidx.media3.extractor.metadata.scte35;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for media3's SCTE-35 SpliceScheduleCommand, its events as ids and UTC splice times (its Parcel constructor is not public). */
public final class SpliceScheduleCommand implements Parcelable {
    /**
     * Ids and times only here, whereas media3 parcels a list of full Event records.
     */
    private final long[] spliceEventIds, utcSpliceTimes;

    public SpliceScheduleCommand(Parcel in) {
        spliceEventIds = in.createLongArray();
        utcSpliceTimes = in.createLongArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLongArray(spliceEventIds);
        dest.writeLongArray(utcSpliceTimes);
    }
}
