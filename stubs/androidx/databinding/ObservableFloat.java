package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/** Stand-in for databinding-runtime's ObservableFloat (not served): a float value that travels in a Parcel. */
public class ObservableFloat implements Parcelable {
    public static final Parcelable.Creator<ObservableFloat> CREATOR = new ParcelCreator(0);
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
