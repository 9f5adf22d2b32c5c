/*
 * Finds the themes saved under the app's external files folder, one subfolder per theme holding
 * theme.json and its pictures. themes scans and parses every folder on each call, and find is a
 * linear search over that scan. themes also sets themeDir, which wallpapers and other readers
 * depend on, so themes or find must run before them.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;

/** Where the store keeps its themes on this device: one folder per theme, its zip beside it. */
public final class ThemePaths {
    /**
     * Null until themes first runs; reassigned on every scan.
     */
    public static File themeDir;

    /** The themes saved on this device, by folder name. */
    public static ArrayList<ThemeItem> themes(Context context) {
        themeDir = new File(context.getExternalFilesDir(null), "themes");
        ArrayList<ThemeItem> list = new ArrayList<>();
        // listFiles returns null when the folder does not exist or cannot be read, which is
        // handled as no themes.
        File[] dirs = themeDir.listFiles(File::isDirectory);
        if (dirs == null) {
            return list;
        }
        // Sorting by path gives a stable order by folder name, e.g. a before b.
        Arrays.sort(dirs);
        for (File dir : dirs) {
            try (Reader reader = new FileReader(new File(dir, "theme.json"))) {
                ThemeItem item = new Gson().fromJson(reader, ThemeItem.class);
                if (item != null) { // an empty theme.json is no theme
                    item.themeId = dir.getName();
                    list.add(item);
                }
            } catch (IOException | JsonParseException e) {
                // a folder without a readable theme.json is no theme
            }
        }
        return list;
    }

    /** The theme's wallpaper pictures, in name order. */
    public static File[] wallpapers(String themeId) {
        // Matches names such as wallpaper1.png. themeDir must already be set by themes, and a
        // missing theme folder makes listFiles return null.
        File[] files = new File(themeDir, themeId).listFiles((dir, name) -> name.startsWith("wallpaper") && name.endsWith("png"));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    /** The saved theme with this id, or null. */
    public static ThemeItem find(Context context, String themeId) {
        // A null themeId matches nothing, because item.themeId is never null and equals(null) is
        // false.
        for (ThemeItem item : themes(context)) {
            if (item.themeId.equals(themeId)) {
                return item;
            }
        }
        return null;
    }
}
