/*
 * Plain data holder: the constructor sets tag, and previewUrl stays null until it is assigned
 * directly.
 */
package com.android.customization.model.decorator;

/** An icon decoration fetched from the server; tag tells its kind ("dec"). */
public class IconMarkBean {
    public String tag;
    /** The URL of the decoration's preview picture. */
    public String previewUrl;

    public IconMarkBean(String tag) {
        this.tag = tag;
    }
}
