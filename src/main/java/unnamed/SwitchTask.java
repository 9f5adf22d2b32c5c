/*
 * Runnable that carries one job code plus two objects and, when run, switches on the code to cast
 * them and perform a matching action. Codes 0 to 14 each expect a fixed pair of types, and any
 * other code falls to the default branch; objects of the wrong type for a code fail with
 * ClassCastException only when run. Several jobs do work and then post a follow-up object to a
 * view or task, so the follow-up runs on that target's message queue.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.live2dndk.pet.PetsSurfaceView;
import com.welrovan.os14.launcher.FolderInfo;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.guide.ThemeSelectFragment;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.util.WallpaperUtils;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherParser;
import com.weather.widget.WeatherQuery;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class SwitchTask implements Runnable {
    /**
     * Selects the branch in run, and with it the types that target and argument must have.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Each case returns right after its work, so no case falls through into the next.
        switch (kind) {
            case 0:
                Launcher.handleComponent((Launcher) target, (ComponentName) argument);
                return;
            case 1:
                FolderInfo folderInfo = (FolderInfo) target;
                ShortcutInfo shortcutInfo = (ShortcutInfo) argument;
                HandlerThread workerThread = LauncherModel.sWorkerThread;
                folderInfo.remove(shortcutInfo, false);
                return;
            case 2:
                LiuDigtalClock.applyData((LiuDigtalClock) target, (ClockData[]) argument);
                return;
            case 3:
                ((ClockData[]) argument)[0] = ClockDataRepository.getInstance().load(LiuDigtalClock.getRequest(((ClockDataTask) target).owner));
                return;
            case 4:
                String path = (String) target;
                MineThemeView mineThemeView = (MineThemeView) argument;
                Context context = mineThemeView.context;
                Bitmap bitmap = null;
                try {
                    // A decode failure, including OutOfMemoryError, is swallowed and leaves bitmap
                    // null, which is still passed on to the crop step.
                    bitmap = BitmapFactory.decodeFile(path);
                } catch (OutOfMemoryError | Exception ignored) {
                }
                // "window" is Context.WINDOW_SERVICE; the suggested size feeds both the crop and
                // the set call.
                PointF wallpaperSuggest = WallpaperUtils.getWallpaperSuggest(context.getResources(), (WindowManager) context.getSystemService("window"));
                WallpaperUtils.realSetWallpaper(context, WallpaperUtils.cropWallpaperBitmap(bitmap, wallpaperSuggest, null), wallpaperSuggest);
                WallpaperUtils.saveSuggestWallpaperDimension(context);
                // The completion action is posted to the view so it runs on the view's message
                // queue after the wallpaper is set.
                mineThemeView.post(new ActionRunnable(28, mineThemeView));
                return;
            case 5:
                ImageView imageView = (ImageView) target;
                Bitmap widgetBitmap = (Bitmap) argument;
                imageView.setImageBitmap(widgetBitmap);
                return;
            case 6:
                WeatherUpdateTask weatherUpdateTask = (WeatherUpdateTask) target;
                WeatherQuery query = (WeatherQuery) argument;
                String weatherJson = WidgetWeatherActivity.getWeatherJson(WidgetWeatherActivity.getWeatherPrefs(weatherUpdateTask.getContext()));
                // Nothing is posted when the stored JSON is empty or null, or when parsing yields
                // null.
                if (!TextUtils.isEmpty(weatherJson)) {
                    WeatherData weatherData = WeatherParser.parse(weatherJson, query);
                    if (weatherData != null) {
                        weatherUpdateTask.post(new MultiTask(weatherUpdateTask, weatherData, query, 16));
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ((PetsSurfaceView) target).setSpatialTargets((ArrayList) argument);
                return;
            case 8:
                View view = (View) target;
                Drawable drawable = (Drawable) argument;
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                    return;
                }
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    Drawable[] compoundDrawables = textView.getCompoundDrawables();
                    // Compound drawable order is left, top, right, bottom; only the top slot is
                    // replaced and the other three are kept.
                    textView.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], drawable, compoundDrawables[2], compoundDrawables[3]);
                    return;
                }
                // Any other view gets the drawable as its background.
                view.setBackgroundDrawable(drawable);
                return;
            case 9:
                SidebarLayoutCustom sidebarLayoutCustom = (SidebarLayoutCustom) target;
                WeatherQuery sidebarQuery = (WeatherQuery) argument;
                String sidebarWeatherJson = WidgetWeatherActivity.getWeatherJson(WidgetWeatherActivity.getWeatherPrefs(sidebarLayoutCustom.getContext()));
                // Same flow as case 6, but the parsed result is posted to the sidebar with code
                // 12.
                if (!TextUtils.isEmpty(sidebarWeatherJson)) {
                    WeatherData sidebarWeatherData = WeatherParser.parse(sidebarWeatherJson, sidebarQuery);
                    if (sidebarWeatherData != null) {
                        sidebarLayoutCustom.post(new WorkCompletionTask(sidebarLayoutCustom, sidebarWeatherData, sidebarQuery, 12));
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ((PointHandler) target).handlePoint((Point) argument);
                return;
            case 11:
                ThemeSelectFragment.loadThemes((ThemeSelectFragment) target, (Context) argument);
                return;
            case 12:
                Runnable runnable = (Runnable) target;
                DoneCallback callback = (DoneCallback) argument;
                // The finally block calls onComplete even if the runnable throws, and the
                // exception still propagates.
                try {
                    runnable.run();
                    return;
                } finally {
                    callback.onComplete();
                }
            case 13:
                ViewTagKeys tagKeys = (ViewTagKeys) target;
                View[] views = (View[]) argument;
                // A key of -1 turns a step off; when on, each view gets its own System.nanoTime
                // reading under that key.
                if (tagKeys.timestampKey != -1) {
                    for (View taggedView : views) {
                        taggedView.setTag(tagKeys.timestampKey, Long.valueOf(System.nanoTime()));
                    }
                }
                // Clearing runs after stamping, so if both keys are equal the fresh timestamp is
                // set back to null.
                if (tagKeys.clearKey != -1) {
                    int length = views.length;
                    for (int viewIndex = 0; viewIndex < length; viewIndex++) {
                        views[viewIndex].setTag(tagKeys.clearKey, null);
                    }
                    return;
                }
                return;
            case 14:
                Context cacheContext = (Context) target;
                InputStream inputStream = (InputStream) argument;
                FileOutputStream fileOutputStream = null;
                try {
                    // getDir with mode 0 (Context.MODE_PRIVATE) returns the app's private "image"
                    // directory, creating it if needed; the mkdirs branch covers a directory that
                    // is still missing.
                    File dir = new ContextWrapper(cacheContext).getDir("image", 0);
                    File file = new File(dir, "wallpaper_cache");
                    if (!dir.exists()) {
                        if (!dir.mkdirs()) {
                            Log.e("pe6", "创建缓存目录失败：" + dir.getAbsolutePath());
                            return;
                        }
                    }
                    // Any earlier cache file is deleted so the copy starts from an empty file.
                    if (file.exists()) {
                        try {
                            file.delete();
                        } catch (Throwable ignored) {
                        }
                    }
                    try {
                        file.createNewFile();
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            try {
                                // Copies the stream in 4096-byte chunks until read returns -1;
                                // write and flush errors are swallowed.
                                byte[] buffer = new byte[4096];
                                while (true) {
                                    int read = inputStream.read(buffer);
                                    if (read == -1) {
                                        break;
                                    } else {
                                        fileOutputStream.write(buffer, 0, read);
                                    }
                                }
                                fileOutputStream.flush();
                                file.getAbsolutePath();
                            } catch (Exception ignored) {
                            }
                        } catch (Exception ignored) {
                        }
                    } catch (IOException e) {
                        // Only a failure of createNewFile reaches this log; errors while opening
                        // or copying are caught inside.
                        Log.e("pe6", "保存壁纸缓存失败", e);
                    }
                    try {
                        // Tries to rewind the input so it can be read again; this works only if
                        // the stream was marked, and any failure is ignored.
                        inputStream.reset();
                    } catch (Throwable ignored) {
                    }
                } catch (Throwable ignored) {
                }
                // The output stream is closed here whether or not the copy succeeded; the input
                // stream is left open.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception ignored) {
                    }
                }
                return;
            default:
                ((ads_mobile_sdk.i03) target).b((ads_mobile_sdk.qh2) argument);
                return;
        }
    }
}
