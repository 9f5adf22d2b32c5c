/*
 * Mutable holder for one picture file path, null until setFilePath is called.
 */
package com.welrovan.os14.launcher.folder;

/** The background picture of the super folder: a file. */
public class SuperFolderBgItem {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
