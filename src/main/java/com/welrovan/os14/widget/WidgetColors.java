/*
 * Reads three colours of a view's theme once, through MaterialColors, into fields that never
 * change. of returns null when none of them resolves, and getColor picks one by name, with a
 * fallback for a missing one.
 */
package com.welrovan.os14.widget;

import android.content.Context;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.welrovan.os14.launcher.R;

/** The theme's surface, primary and secondary colours, that widgets recolour themselves with. */
public final class WidgetColors {
    /** A colour is null where the theme sets none. */
    public final Integer surface;
    public final Integer primary;
    public final Integer secondary;

    private WidgetColors(Integer surface, Integer primary, Integer secondary) {
        this.surface = surface;
        this.primary = primary;
        this.secondary = secondary;
    }

    /** The colours of the view's theme, or null when it sets none of them. */
    public static WidgetColors of(View view) {
        Context context = view.getContext();
        WidgetColors colors = new WidgetColors(MaterialColors.getColorOrNull(context, R.attr.colorSurface),
                MaterialColors.getColorOrNull(context, R.attr.colorPrimary),
                MaterialColors.getColorOrNull(context, R.attr.colorSecondary));
        // Example: a theme that sets only colorSurface gives an object whose primary and secondary
        // are null.
        return isUnset(colors.surface) && isUnset(colors.primary) && isUnset(colors.secondary) ? null : colors;
    }

    public static boolean isUnset(Integer color) {
        return color == null;
    }

    /** The colour named "surface", "primary" or "secondary", or fallback where it is unset. */
    public int getColor(int fallback, String name) {
        // Any name other than "surface" or "primary", null included, picks secondary. The literal
        // comes first, so a null name cannot throw.
        Integer color = "surface".equals(name) ? surface : "primary".equals(name) ? primary : secondary;
        // Example: with primary unset and a fallback of black, the result is black; a set colour
        // is unboxed and returned.
        return isUnset(color) ? fallback : color;
    }
}
