/*
 * Wraps one IconPack2Option with an optional group name and marks it as an IconPackMarker. It
 * decides whether it is applied by comparing its name with the pack stored in icon_pack_prefs.
 */
package unnamed;

import android.content.Context;

import com.android.customization.model.iconpack.IconPack2Option;
import com.google.gson.Gson;

/** An icon pack choice of the icon pack screen. */
public class IconPackOption implements IconPackMarker {
    public IconPack2Option pack;
    public String group;

    public IconPackOption(IconPack2Option pack) {
        this.pack = pack;
    }

    /** Whether this pack is the one applied (stored as "selected_icon_pack" by the apply task). */
    public boolean isActive(Context context) {
        String selected = context.getSharedPreferences("icon_pack_prefs", Context.MODE_PRIVATE).getString("selected_icon_pack", null);
        // The stored JSON is parsed again on every call. A null pack or an empty store gives
        // false, and malformed JSON throws from Gson.
        return pack != null && selected != null && pack.name.equals(new Gson().fromJson(selected, IconPack2Option.class).name);
    }
}
