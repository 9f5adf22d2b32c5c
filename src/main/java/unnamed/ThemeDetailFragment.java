/*
 * Builds the detail page for themeInfo, which must be assigned before the view is created. Every
 * launchable activity the package manager reports becomes one entry with its label, its own icon
 * drawn to a bitmap, and the theme's replacement picture. That picture is read from the theme's
 * icons folder as the package name plus .png. The panel then takes its layout manager and its
 * adapter from MultiTypeThemeAdapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.File;

/** A theme's details: the launcher's apps in a grid, each with the theme's icon where it has one. */
public class ThemeDetailFragment extends Fragment {
    public ThemeItem themeInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        IconGridPanel panel = new IconGridPanel(context);
        panel.dm = getResources().getDisplayMetrics();
        PackageManager pm = context.getPackageManager();
        // themeDir is assigned only in ThemePaths.themes, so a scan must have run before this page
        // is built.
        File iconDir = new File(ThemePaths.themeDir, themeInfo.themeId + "/icons");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Matches activities declaring ACTION_MAIN with CATEGORY_LAUNCHER, the same set a home
        // screen lists.
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            IconEntry entry = new IconEntry();
            entry.label = info.loadLabel(pm);
            entry.originalIcon = toBitmap(info.loadIcon(pm));
            // decodeFile returns null when the file is missing, so customIcon stays null for apps
            // the theme has no icon for.
            entry.customIcon = BitmapFactory.decodeFile(new File(iconDir, info.activityInfo.packageName + ".png").getPath());
            panel.icons.add(entry);
        }
        MultiTypeThemeAdapter adapter = new MultiTypeThemeAdapter(panel, context);
        panel.setLayoutManager(adapter.layoutManager);
        panel.setAdapter(adapter);
        return panel;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // A square as wide as the intrinsic width, and at least 1 pixel, because drawables without
        // an intrinsic size report -1 and createBitmap rejects sizes below 1.
        int size = Math.max(1, drawable.getIntrinsicWidth());
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Without bounds the drawable would draw nothing into the canvas.
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
