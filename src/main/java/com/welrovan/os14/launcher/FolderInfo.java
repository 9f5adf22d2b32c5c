/*
 * Holds one folder's page number, title and the shortcuts inside it. The launcher reads contents
 * to keep those apps off its own pages, and remove drops one shortcut.
 */
package com.welrovan.os14.launcher;

import java.util.ArrayList;

/** A folder of the launcher's model. */
public class FolderInfo {
    /** The screen (page) the folder is on. */
    public long screenId;
    public CharSequence title;
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();

    /** Takes the app out of the folder; animate is for a folder on show. */
    public void remove(ShortcutInfo item, boolean animate) {
        contents.remove(item);
    }
}
