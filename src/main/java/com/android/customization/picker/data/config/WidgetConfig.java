/*
 * Immutable description of one widget entry that can be passed between components as a Parcelable.
 * writeToParcel writes the four strings and then the four span ints in a fixed order. Android
 * rebuilds instances through CREATOR, so the order CREATOR reads must be kept in step with it.
 */
package com.android.customization.picker.data.config;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/** A widget item of the picker: its provider, label and preview, and its size in cells. */
public final class WidgetConfig implements Parcelable {
    public static final Parcelable.Creator<WidgetConfig> CREATOR = new ParcelCreator(23);
    private final String packageName, className, label, previewPath;
    private final int spanX, spanY, minSpanX, minSpanY;

    public WidgetConfig(String packageName, String className, String label, String previewPath, int spanX, int spanY, int minSpanX, int minSpanY) {
        this.packageName = packageName;
        this.className = className;
        this.label = label;
        this.previewPath = previewPath;
        this.spanX = spanX;
        this.spanY = spanY;
        this.minSpanX = minSpanX;
        this.minSpanY = minSpanY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so any of the four strings may be null.
        dest.writeString(packageName);
        dest.writeString(className);
        dest.writeString(label);
        dest.writeString(previewPath);
        dest.writeInt(spanX);
        dest.writeInt(spanY);
        dest.writeInt(minSpanX);
        dest.writeInt(minSpanY);
    }
}
