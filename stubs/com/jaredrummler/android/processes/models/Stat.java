package com.jaredrummler.android.processes.models;

import android.os.Parcel;

/** Stand-in for android-processes' Stat (its Parcel constructor is not public): /proc/[pid]/stat split into fields. */
public class Stat extends ProcFile {
    private final String[] fields;

    public Stat(Parcel in) {
        super(in);
        fields = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringArray(fields);
    }
}
