package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for databinding-runtime's ObservableLong (not served): a long value that travels in a Parcel. */
public class ObservableLong implements Parcelable {
    /**
     * Fixed once set here, whereas databinding's ObservableLong has get(), set() and a CREATOR.
     */
    private final long value;

    public ObservableLong(long value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(value);
    }
}
