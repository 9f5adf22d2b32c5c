/*
 * Static helpers: API-level flags computed once when the class loads, a check of whether this
 * package is the Home app the system resolves, dp-to-px conversion, and recursive label scaling.
 * The scaling keeps each label's first text size in a view tag, so repeated calls never compound.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class Utilities {
    /**
     * These flags are evaluated once, when the class is initialized.
     */
    public static final boolean ATLEAST_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean ATLEAST_U = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    public static final boolean ATLEAST_JB_MR2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    /** This launcher is the iOS-style build: hidden apps and security settings take its own paths. */
    public static boolean IS_IOS_LAUNCHER = true;

    private Utilities() {
    }

    /** True when this app is the Home app that the system picks. */
    public static boolean isDefaultLauncher(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY keeps to activities with the default category. When no Home app is
        // set as default, the resolved entry is the system chooser, whose package differs from
        // this one, so the result is false.
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && context.getPackageName().equals(info.activityInfo.packageName);
    }

    /** dp in whole px for those display metrics. */
    public static int pxFromDp(float dp, DisplayMetrics metrics) {
        // Example: 16 dp at density 2.75 is 44 px after rounding.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    /** The labels in the view (itself or the views in it) take scale times their first text size. */
    public static void scaleLabels(View view, float scale) {
        if (view instanceof TextView) {
            TextView label = (TextView) view;
            // The first visit stores the label's original px size, so later calls scale from it.
            // Example: scale 1.2 and then 0.9 leaves 0.9 of the original, not 1.08.
            if (label.getTag(R.id.label_text_size) == null) {
                label.setTag(R.id.label_text_size, label.getTextSize());
            }
            // The unit is px because the stored size is in px; the default sp unit would apply the
            // font scale a second time.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) label.getTag(R.id.label_text_size) * scale);
        } else if (view instanceof ViewGroup) {
            // The walk recurses through nested groups, and views that are neither labels nor
            // groups are left alone.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scaleLabels(((ViewGroup) view).getChildAt(i), scale);
            }
        }
    }
}
