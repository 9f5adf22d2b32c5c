package unnamed;

import com.android.customization.model.iconpack.IconPack2Option;

/** An icon pack choice of the icon pack screen. */
public class IconPackOption implements IconPackMarker {
    public IconPack2Option pack;

    public IconPackOption(IconPack2Option pack) {
        this.pack = pack;
    }
}
