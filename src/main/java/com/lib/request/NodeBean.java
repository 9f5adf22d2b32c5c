/*
 * An immutable holder for one list item: its three values are set once in the constructor and read
 * back through getters. resources is an untyped Object, handed back exactly as it was given.
 */
package com.lib.request;

/** An item of a fetched list: a name, a preview picture URL and the item's own data. */
public class NodeBean {
    private final String name;
    private final String preview;
    private final Object resources;

    public NodeBean(String name, String preview, Object resources) {
        this.name = name;
        this.preview = preview;
        this.resources = resources;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public Object getResources() {
        return resources;
    }
}
