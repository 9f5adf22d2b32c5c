/*
 * Gson fills these fields from styles.json by their exact names, so renaming one stops it being
 * read. There are no setters.
 */
package com.liblauncher.freestyle.bean;

/** A style of the free-style widget, as saved on this device: its name and preview picture. */
public class FreeStyleItemBean {
    private String preview_name;
    private String preview_url;

    public String getPreview_name() {
        return preview_name;
    }

    public String getPreview_url() {
        return preview_url;
    }
}
