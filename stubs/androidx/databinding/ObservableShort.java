package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for databinding-runtime's ObservableShort (not served): a short value that travels in a Parcel. */
public class ObservableShort implements Parcelable {
    /**
     * Fixed once set here, whereas databinding's ObservableShort has get(), set() and a CREATOR.
     */
    private final short value;

    public ObservableShort(short value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }
}
