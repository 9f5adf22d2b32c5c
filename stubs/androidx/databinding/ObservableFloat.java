package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for databinding-runtime's ObservableFloat (not served): a float value that travels in a Parcel. */
public class ObservableFloat implements Parcelable {
    /**
     * Fixed once set here, whereas databinding's ObservableFloat has get(), set() and a CREATOR.
     */
    private final float value;

    public ObservableFloat(float value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(value);
    }
}
