package com.jaredrummler.android.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/** Stand-in for android-processes' ProcFile (its Parcel constructor is not public): a /proc file and its content. */
public class ProcFile extends File implements Parcelable {
    public final String content;

    public ProcFile(Parcel in) {
        super(in.readString());
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPath());
        dest.writeString(content);
    }
}
