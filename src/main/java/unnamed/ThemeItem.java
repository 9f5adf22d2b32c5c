/*
 * Gson fills this from theme.json by matching field names. themeId is then overwritten with the
 * folder name, so any id inside the file is ignored.
 */
package unnamed;

import java.util.List;

/**
 * A theme as the store keeps it on this device: read from the theme.json in its folder under
 * ThemePaths.themeDir, whose name is the themeId.
 */
public class ThemeItem {
    public String themeId;
    public String packageName;
    public String name;
    public String category;
    public String previewUrl;
    public List<String> previewUrls;
    public String downloadUrl;
    public int likeCount;
    public boolean liked;
    public boolean showBadge;
    public boolean primeOnly;
    public boolean adaptIconColor;
    public IconPackInfo iconPack;
    /** The tags the new-themes tab filters by. */
    public List<String> tags;

    /** Drops the preview list once the list showing the item is released. */
    public void release() {
        // Only previewUrls is cleared, so readers must accept it being null afterwards.
        previewUrls = null;
    }
}
