package unnamed;

/** Stand-in for Material's text field icon helper. */
public final class IconViewUtils {
    /** Sets the icon's long-click listener; the icon is clickable and focusable only while it has a listener. */
    public static void setIconOnLongClickListener(com.google.android.material.internal.CheckableImageButton icon,
            android.view.View.OnLongClickListener listener) {
        icon.setOnLongClickListener(listener);
        boolean clickable = icon.hasOnClickListeners();
        boolean longClickable = listener != null;
        icon.setFocusable(clickable || longClickable);
        // Material also sets pressable and accessibility importance here.
        icon.setClickable(clickable);
        icon.setLongClickable(longClickable);
    }
}
