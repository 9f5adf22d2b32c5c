package unnamed;

import android.content.Context;

import com.android.customization.model.mask.IconMaskOption;

import java.util.ArrayList;

/** Edits the icon shape: the mask options, whose first one's scale is applied to the icons. */
public class IconMaskEditor {
    public final Context context;
    public final ArrayList<IconMaskOption> options = new ArrayList<>();

    public IconMaskEditor(Context context) {
        this.context = context;
    }

    /** Stores the first option's mask and scale, which the icons are drawn with. */
    public static void applyOptions(IconMaskEditor editor) {
        IconMaskOption option = editor.options.get(0);
        AppUtils.getPrefs(editor.context).edit().putString("icon_mask", option.iconMaskName).putFloat("icon_mask_scale", option.scale).apply();
    }
}
