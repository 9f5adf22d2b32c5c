/*
 * Pairs a font's shown name with its asset path and joins them with a semicolon for saving; name
 * Roboto.ttf with path fonts/Roboto.ttf gives Roboto.ttf;fonts/Roboto.ttf.
 */
package com.welrovan.theme.font.model;

import java.io.Serializable;

/** A font that the launcher can use: its name and its file in the assets. */
public class FontEntry implements Serializable {
    public final String name;
    public final String path;

    public FontEntry(String name, String path) {
        this.name = name;
        this.path = path;
    }

    /** The form the launcher keeps the chosen font in. */
    public String toSavePrefStr() {
        return name + ";" + path;
    }
}
