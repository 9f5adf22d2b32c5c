/*
 * Makes Status parcelable. The constructor passes the Parcel to ProcFile, and CREATOR is the field
 * Android reads a Status back through.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaredrummler.android.processes.models.ProcFile;

import unnamed.ParcelCreator;

/** The cleaner's /proc/[pid]/status of a process. */
public final class Status extends ProcFile {
    public static final Parcelable.Creator<Status> CREATOR = new ParcelCreator(17);

    public Status(Parcel in) {
        super(in);
    }
}
