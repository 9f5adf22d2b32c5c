/*
 * Builds app icons and keeps the theme's loaded icon backs and decorators. getIcon first looks for
 * an icon in the stored pack's appfilter, then in the applied theme's folder, and then falls back
 * to the activity's own icon. It cuts the result with shape and scales it by the icon-size
 * setting. applyIcons walks a view tree and gives every view tagged with an app its icon again,
 * while updateIcons tells the widgets on each page. Launcher holds one instance, hands it to the
 * icon-back and decorator loaders as their callback, and calls these methods after setting
 * changes.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.widget.OSBasicWidget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.AppUtils;
import unnamed.DecoratorLoadCallback;
import unnamed.IconBackCallback;
import unnamed.IconConfig;
import unnamed.SwitchTask;
import unnamed.ThemeApplier;
import unnamed.WeatherUpdateListener;

/** The launcher's cache of app icons, which widgets are told of when icon colours change; it keeps the applied theme's icon backs and decorators. */
public class IconCache implements IconBackCallback, DecoratorLoadCallback {
    /**
     * Filled by onIconBacksLoaded; it is null until the loader calls back.
     */
    public ArrayList iconBacks;
    /**
     * Filled by submitItems; it is null until the decorator loader calls back.
     */
    public List decorators;

    @Override
    public void onIconBacksLoaded(ArrayList iconBacks) {
        this.iconBacks = iconBacks;
    }

    @Override
    public void submitItems(List items) {
        decorators = items;
    }

    /** Tells each widget on the launcher's pages that the icons changed; the weather widgets read the stored weather again. */
    public static void updateIcons(Context context, IconCache cache) {
        // Only a Launcher has pages to walk, so any other context leaves the widgets untouched.
        if (!(context instanceof Launcher)) {
            return;
        }
        Workspace workspace = ((Launcher) context).mWorkspace;
        // Only the direct children of each page are checked, so a widget nested deeper is not
        // told.
        for (int i = 0; i < workspace.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) workspace.getPageAt(i);
            for (int j = 0; j < page.getChildCount(); j++) {
                if (page.getChildAt(j) instanceof OSBasicWidget) {
                    ((OSBasicWidget) page.getChildAt(j)).updateIconColor(cache);
                }
                // The weather widgets also show the weather stored meanwhile.
                if (page.getChildAt(j) instanceof WeatherUpdateListener) {
                    ((WeatherUpdateListener) page.getChildAt(j)).onUpdated(null);
                }
            }
        }
    }

    /**
     * The app's icon from the stored icon pack ("icon_pack"), else from the applied theme's icons, else its own, as
     * the icon settings draw it, at the icon size; null when there is none.
     */
    public static Drawable getIcon(Context context, ComponentName component) {
        // The pack icon wins; the theme file below is read only when the pack gave none.
        Drawable icon = packIcon(context, AppUtils.getPrefs(context).getString("icon_pack", ""), component);
        // The theme file is named by package only, so every activity of one package gets the same
        // picture.
        File themed = new File(context.getExternalFilesDir(null), "themes/"
                + AppUtils.getPrefs(context).getString(ThemeApplier.KEY_THEME, "") + "/icons/" + component.getPackageName() + ".png");
        if (icon == null && themed.isFile()) {
            icon = new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(themed.getPath()));
        }
        try {
            // The LayerDrawable wrapper lets the size be set apart from the drawable inside it.
            // getActivityIcon is called only when neither the pack nor the theme gave an icon, and
            // its NameNotFoundException is what makes the method return null.
            LayerDrawable sized = new LayerDrawable(new Drawable[] {shape(context, icon != null ? icon : context.getPackageManager().getActivityIcon(component))});
            float scale = SettingData.getIconSize(context);
            // Each side is the intrinsic size times the icon-size setting, rounded: a 192-pixel
            // icon at 0.9 becomes 173 pixels (172.8 rounded).
            sized.setLayerSize(0, Math.round(sized.getDrawable(0).getIntrinsicWidth() * scale), Math.round(sized.getDrawable(0).getIntrinsicHeight() * scale));
            return sized;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The icon that the pack's xml/appfilter gives the component ("ComponentInfo{pkg/cls}"), or null. */
    private static Drawable packIcon(Context context, String pack, ComponentName component) {
        // flattenToString gives package/class, so the wanted value looks like
        // ComponentInfo{pkg/pkg.Main}, which is compared exactly with each component attribute of
        // the appfilter.
        String wanted = "ComponentInfo{" + component.flattenToString() + "}";
        try {
            // A pack that is not installed throws NameNotFoundException, which is caught below,
            // and the result is null.
            Resources res = context.getPackageManager().getResourcesForApplication(pack);
            int filter = res.getIdentifier("appfilter", "xml", pack);
            // getIdentifier returns 0 when the pack has no xml/appfilter.
            if (filter == 0) {
                return null;
            }
            try (XmlResourceParser parser = res.getXml(filter)) {
                for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    // The first item tag whose component matches decides; later duplicates are
                    // never read.
                    if (event == XmlPullParser.START_TAG && wanted.equals(parser.getAttributeValue(null, "component"))) {
                        int id = res.getIdentifier(parser.getAttributeValue(null, "drawable"), "drawable", pack);
                        // A drawable name missing from the pack also gives 0 here, so the result
                        // is null rather than an exception.
                        return id == 0 ? null : res.getDrawable(id, null);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
            // no such pack, or a broken filter: the app's own icon
        }
        return null;
    }

    /** With "Shape app icons" (bit 0 of the icon target) the icon is cut to a rounded square, on white with "Fill colour". */
    private static Drawable shape(Context context, Drawable icon) {
        IconConfig config = new IconConfig(AppUtils.getPrefs(context));
        if ((config.getTarget() & 1) == 0) {
            return icon;
        }
        // Intrinsic width is -1 for drawables without a size, and a bitmap needs at least 1 pixel.
        // The width serves for both sides, so the result is always square.
        int size = Math.max(1, icon.getIntrinsicWidth());
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Path path = new Path();
        // The corner radius is a quarter of the side: 48 pixels on a 192-pixel icon.
        path.addRoundRect(0, 0, size, size, size / 4f, size / 4f, Path.Direction.CW);
        // Clipping before drawing keeps both the white fill and the icon inside the rounded
        // square.
        canvas.clipPath(path);
        if (config.getFillColor()) {
            // The fill goes down first, so it shows only through the icon's transparent parts.
            canvas.drawColor(Color.WHITE);
        }
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** Each app icon in the view (a view tagged with its app) takes its icon again. */
    public static void applyIcons(View view) {
        Object tag = view.getTag();
        // A shortcut's app comes from its ShortcutInfo, and a view tagged with an AppInfo uses
        // that itself. Any other tag means no icon for this view.
        AppInfo app = tag instanceof ShortcutInfo ? ((ShortcutInfo) tag).app : tag instanceof AppInfo ? (AppInfo) tag : null;
        if (app != null) {
            new SwitchTask(8, view, getIcon(view.getContext(), app.componentName)).run();
        }
        // Children are visited whether or not the view itself had an app, so icons inside folders
        // and pages are reached by recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            applyIcons(((ViewGroup) view).getChildAt(i));
        }
    }
}
