package com.android.customization.model.decorator;

/** An icon decoration fetched from the server; tag tells its kind ("dec"). */
public class IconMarkBean {
    public String tag;

    public IconMarkBean(String tag) {
        this.tag = tag;
    }
}
