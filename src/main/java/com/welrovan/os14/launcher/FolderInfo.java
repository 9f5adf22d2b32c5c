package com.welrovan.os14.launcher;

/** A folder of the launcher's model. */
public class FolderInfo {
    /** The screen (page) the folder is on. */
    public long screenId;
}
