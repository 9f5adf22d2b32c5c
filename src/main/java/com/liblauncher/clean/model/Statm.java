/*
 * Makes Statm parcelable. The constructor hands the Parcel to Stat, and CREATOR is the static
 * field Android looks up by that name when it reads a Statm back from a Parcel.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaredrummler.android.processes.models.Stat;

import unnamed.ParcelCreator;

/** The cleaner's /proc/[pid]/statm of a process: like stat, a line of fields, here its memory sizes in pages. */
public final class Statm extends Stat {
    public static final Parcelable.Creator<Statm> CREATOR = new ParcelCreator(16);

    public Statm(Parcel in) {
        super(in);
    }
}
