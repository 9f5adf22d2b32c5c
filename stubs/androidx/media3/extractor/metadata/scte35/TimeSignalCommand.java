package androidx.media3.extractor.metadata.scte35;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for media3's SCTE-35 TimeSignalCommand (its constructor is not public). */
public final class TimeSignalCommand implements Parcelable {
    /**
     * Private here, whereas media3's TimeSignalCommand exposes these as public final fields.
     */
    private final long ptsTime, playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ptsTime);
        dest.writeLong(playbackPositionUs);
    }
}
