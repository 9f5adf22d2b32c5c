package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** Stand-in for androidx.core's ViewCompat under its obfuscated name. */
public final class ViewHelper {
    public static WeakHashMap viewTags = new WeakHashMap();

    public static void offsetLeftAndRight(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }
}
