/*
 * A single Runnable that switches on a kind fixed at construction and does one of thirty numbered
 * jobs, or a default job, on the stored target. This lets callers post many kinds of work to
 * handlers and views without a class for each. Most branches cast the target to one type and call
 * into it: they recreate an activity, move ad request and loader state through fill, show, close
 * and reward, finish a deferred hover exit, tick clocks, rebuild colour tabs, write the icon mask
 * setting and cycle widget images. A target that doesn't match its kind fails with
 * ClassCastException when run.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperColors;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.media3.ui.LegacyPlayerControlView;

import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.mask.IconMaskOption;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.DragView;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.graphics.PreviewSurfaceRenderer;
import com.welrovan.os14.slidingmenu.BaseActivity;
import com.welrovan.os14.widget.clock.ClockView;
import com.welrovan.theme.store.MineThemeView;
import com.liblauncher.launcherguide.BringToFrontActivity;

import java.util.Objects;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionRunnable
implements Runnable {
    /**
     * Picks the branch in run. Values 0 to 29 have their own cases; any other value treats the
     * target as an ActiveStateHolder and sets it active.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Recreates the activity unless it is already finishing. API 28 and later call
            // recreate directly. Older versions try a reflective path through
            // ActivityRecreateHelper and fall back to a plain recreate whenever that path can't be
            // taken.
            case 0: {
                Activity activity = (Activity) target;
                if (!activity.isFinishing()) {
                    Handler mainHandler = ActivityRecreateHelper.mainHandler;
                    Method relaunchMethod = ActivityRecreateHelper.relaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate();
                    } else {
                        // API 26 and 27 relaunch through reflection; other versions need a stop method
                        if ((sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1 || relaunchMethod != null)
                                && (ActivityRecreateHelper.stopMethod != null || ActivityRecreateHelper.legacyStopMethod != null)) {
                            try {
                                // A null token or thread, or any Throwable from the reflective
                                // steps, drops out of the nested blocks to the plain recreate
                                // below.
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreateHelper.threadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered on the application before
                                        // anything is relaunched. The BiTargetTask that holds the
                                        // application and the callbacks is posted in the finally
                                        // block, so it is queued whether or not the relaunch
                                        // throws.
                                        RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        mainHandler.post(new BiTargetRunnable(1, callbacks, token));
                                        // This is 1 only on API 26 and 27, where relaunchMethod is
                                        // invoked on the activity thread. Other versions below 28
                                        // recreate the activity normally between the two posts.
                                        int useRelaunch = sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1 ? 0 : 1;
                                        try {
                                            if (useRelaunch != 0) {
                                                Integer zero = 0;
                                                // The number and order of these arguments must match
                                                // the reflected method's parameters. Otherwise
                                                // invoke throws, and control ends in the fallback
                                                // recreate.
                                                Object[] args = new Object[9];
                                                args[0] = token;
                                                args[1] = null;
                                                args[2] = null;
                                                args[3] = zero;
                                                Boolean no = Boolean.FALSE;
                                                args[4] = no;
                                                args[5] = null;
                                                args[6] = null;
                                                args[7] = no;
                                                args[8] = no;
                                                relaunchMethod.invoke(activityThread, args);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            mainHandler.post(new BiTargetTask(2, application, callbacks));
                                        }
                                        // Returning here skips the fallback recreate once the
                                        // reflective path has run.
                                        return;
                                    }
                                }
                            } catch (Throwable e) {}
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            // Marks an ad request as filled. It logs the daily fill event, sets the state to "suc"
            // and stamps fillTime with the current wall-clock time in milliseconds.
            case 1: {
                AdRequest request = (AdRequest) target;
                AdEventLogger.logEvent(AdEventLogger.appContext, "daily_req_ad_filled");
                request.state = "suc";
                request.toString();
                request.fillTime = System.currentTimeMillis();
                if (TextUtils.equals(request.placement, "setting") || TextUtils.equals(request.placement, "edit_mode")) {
                    System.currentTimeMillis();
                }
                return;
            }
            // Show callback for a single request. It notifies the request's listener if one is set
            // and raises the shared interstitialShown flag only when the type is "interstitial".
            // It then resets the request to state "none" with loadTime -1 and logs a show event.
            case 2: {
                AdRequest request = ((RequestShowCallback) target).request;
                AdListener listener = request.listener;
                if (listener != null) {
                    listener.onAdShow();
                }
                if (TextUtils.equals("interstitial", request.adType)) {
                    AdLoader.interstitialShown = true;
                }
                request.state = "none";
                request.loadTime = -1L;
                AdEventLogger.logEvent(AdEventLogger.appContext, "daily_show_ad");
                return;
            }
            case 3: {
                // Close handling. The current ad's event callback is detached and the reference
                // dropped before the listener hears onAdClosed. The listener is then cleared, so
                // later loader callbacks no longer reach it.
                AdLoader loader = ((LoaderShowCallback) target).loader;
                Objects.toString(loader.listener);
                ads_mobile_sdk.ns2 ad = loader.currentAd;
                if (ad != null) {
                    ad.setAdEventCallback(null);
                    loader.currentAd = null;
                }
                AdListener listener = loader.listener;
                if (listener != null) {
                    listener.onAdClosed();
                }
                loader.listener = null;
                return;
            }
            // Passes the reward on; nothing happens when the loader has no listener.
            case 4: {
                AdListener listener = ((LoaderRewardCallback) target).loader.listener;
                if (listener != null) {
                    listener.onAdReward();
                }
                return;
            }
            case 5: {
                // Show at loader level. It takes the same steps as kind 2 but on the loader's own
                // fields, and it drops pendingRequest first. Kind 7 runs exactly the same
                // sequence.
                AdLoader loader = ((LoaderShowCallback) target).loader;
                loader.pendingRequest = null;
                AdListener listener = loader.listener;
                if (listener != null) {
                    listener.onAdShow();
                }
                if (TextUtils.equals("interstitial", loader.adType)) {
                    AdLoader.interstitialShown = true;
                }
                loader.state = "none";
                loader.loadTime = -1L;
                AdEventLogger.logEvent(AdEventLogger.appContext, "daily_show_ad");
                return;
            }
            case 6: {
                Objects.toString((AdUnit) target);
                return;
            }
            case 7: {
                AdLoader loader = ((LoaderShowCallback) target).loader;
                loader.pendingRequest = null;
                AdListener listener = loader.listener;
                if (listener != null) {
                    listener.onAdShow();
                }
                if (TextUtils.equals("interstitial", loader.adType)) {
                    AdLoader.interstitialShown = true;
                }
                loader.state = "none";
                loader.loadTime = -1L;
                AdEventLogger.logEvent(AdEventLogger.appContext, "daily_show_ad");
                return;
            }
            case 8: {
                // Completes a deferred hover exit. The pending flag is cleared first. The stored
                // event is dispatched only if its masked action is 10; any other action raises the
                // illegal-state error below.
                ComposeHostView hostView = (ComposeHostView) target;
                hostView.hoverExitPending = false;
                MotionEvent motionEvent = hostView.previousMotionEvent;
                // If no event is stored, this throws NullPointerException before any dispatch.
                motionEvent.getClass();
                if (motionEvent.getActionMasked() == 10) {
                    hostView.dispatchHoverExit(motionEvent);
                } else {
                    ErrorUtils.raiseIllegalState("The ACTION_HOVER_EXIT event was not cleared.");
                }
                return;
            }
            // Runs a Kotlin zero-argument function and ignores its result.
            case 9: {
                ((Function0) target).invoke();
                return;
            }
            case 10: {
                BaseActivity.runDeferred((BaseActivity) target);
                return;
            }
            case 11: {
                BringToFrontActivity bringToFrontActivity = (BringToFrontActivity) target;
                bringToFrontActivity.finish();
                return;
            }
            case 12: {
                ((PendingAction) target).perform();
                return;
            }
            case 13: {
                ClockView clockView = (ClockView) target;
                // Nothing is posted unless a tickRunnable exists. The center is in window
                // coordinates. Example: a view at window x 100 with width 200 has its center at x
                // 200, so it ticks only if screenWidth is at least 200 and the center y is also in
                // range.
                if (clockView.tickRunnable != null) {
                    int[] location = new int[2];
                    clockView.getLocationInWindow(location);
                    int left = location[0];
                    location[0] = clockView.getWidth() / 2 + left;
                    int top = location[1];
                    int centerY = clockView.getHeight() / 2 + top;
                    location[1] = centerY;
                    int centerX = location[0];
                    // only tick while the clock's center is on screen
                    if (centerX > 0 && centerX <= clockView.screenWidth && centerY > 0 && centerY <= clockView.screenHeight) {
                        clockView.post(clockView.tickRunnable);
                    }
                }
                return;
            }
            case 14: {
                MultiRoleWrapper wrapper = (MultiRoleWrapper) target;
                ColorSectionController controller = (ColorSectionController) wrapper.obj;
                boolean customTabs = controller.categoryTabs;
                ArrayList colors = controller.displayedOptions;
                Context context = controller.context;
                ArrayList tabPositions = controller.tabPositions;
                // J is cleared and the primary adapter notified before any tab work starts.
                controller.J.clear();
                controller.primaryAdapter.notifyDataSetChanged();
                // Any break out of this block skips locking pager input and the count text, but
                // the applyFirstLoaded step after the block still runs. With noTabs set, the block
                // goes straight to those two steps.
                setupTabs: {
                    if (!controller.noTabs) {
                        // Two-pager layout. Each tab layout gets one tab only while it is still
                        // empty, so running this again adds no duplicates.
                        if (controller.twoPagers) {
                            controller.secondaryAdapter.notifyDataSetChanged();
                            TabLayout primaryTabs = controller.primaryTabs;
                            if (primaryTabs != null && primaryTabs.getTabCount() == 0) {
                                SeparatedTabLayout tabLayout = controller.primaryTabs;
                                TabLayout.Tab tab = tabLayout.newTab();
                                tab.setText(2131954023);
                                tabLayout.addTab(tab, 0);
                            }
                            TabLayout secondaryTabs = controller.secondaryTabs;
                            if (secondaryTabs != null && secondaryTabs.getTabCount() == 0) {
                                SeparatedTabLayout tabLayout = controller.secondaryTabs;
                                TabLayout.Tab tab = tabLayout.newTab();
                                tab.setText(2131953435);
                                tabLayout.addTab(tab, 0);
                            }
                            // With no presets, the first primary tab is disabled and the block is
                            // left. The secondary pager keeps its current page, and pager input
                            // stays unlocked.
                            if (controller.presetList.isEmpty()) {
                                controller.primaryTabs.getTabAt(0).view.setEnabled(false);
                                controller.primaryPager.setCurrentItem(0, false);
                                break setupTabs;
                            }
                            controller.primaryPager.setCurrentItem(0, false);
                            controller.secondaryPager.setCurrentItem(0, false);
                        } else {
                            TabLayout primaryTabs = controller.primaryTabs;
                            if (primaryTabs != null && primaryTabs.getTabCount() == 0) {
                                // Custom tabs: tab i takes title i from categoryTitles and goes in
                                // at the position stored at index i of tabPositions.
                                // categoryTitles must be at least as long as tabPositions, or get
                                // throws.
                                if (customTabs) {
                                    for (int i = 0; i < tabPositions.size(); i++) {
                                        SeparatedTabLayout tabLayout = controller.primaryTabs;
                                        TabLayout.Tab tab = tabLayout.newTab();
                                        tab.setText((CharSequence) controller.categoryTitles.get(i));
                                        tabLayout.addTab(tab, (Integer) tabPositions.get(i));
                                        Objects.toString(tabPositions.get(i));
                                    }
                                } else {
                                    // Default single pager: two tabs are added, at positions 0 and
                                    // 1.
                                    SeparatedTabLayout tabLayout = controller.primaryTabs;
                                    TabLayout.Tab tab = tabLayout.newTab();
                                    tab.setText(2131954023);
                                    tabLayout.addTab(tab, 0);
                                    SeparatedTabLayout tabLayout2 = controller.primaryTabs;
                                    TabLayout.Tab tab2 = tabLayout2.newTab();
                                    tab2.setText(2131953435);
                                    tabLayout2.addTab(tab2, 1);
                                }
                            }
                            // With empty presets and no custom tabs, the first tab is disabled and
                            // page 1 is shown instead of page 0. The block is then left.
                            if (controller.presetList.isEmpty() && !customTabs) {
                                controller.primaryTabs.getTabAt(0).view.setEnabled(false);
                                controller.primaryPager.setCurrentItem(1, false);
                                break setupTabs;
                            }
                            // Otherwise the stored applied page is shown, or DefaultPageSupplier's
                            // page when none is stored.
                            controller.primaryPager.setCurrentItem((Integer) controller.appliedPage.orElseGet(new DefaultPageSupplier(controller)), false);
                        }
                    }
                    controller.primaryPager.setUserInputEnabled(false);
                    // The count text appears only when LauncherUtils reports more than one page.
                    // It formats the number of displayed colours together with an integer
                    // resource; with 8 colours, the first format argument is 8.
                    if (controller.countText != null && LauncherUtils.getPageCount(context) > 1) {
                        controller.countText.setText(context.getResources()
                                .getString(2131952445, Integer.valueOf(colors.size()),
                                Integer.valueOf(context.getResources().getInteger(2131427417))));
                    }
                }
                // One-shot: the flag is cleared before applyFirst, so the first-load apply happens
                // only once even when this case runs again.
                if (controller.applyFirstLoaded) {
                    controller.applyFirstLoaded = false;
                    controller.applyFirst(colors, new ColorCallback(18, wrapper));
                }
                return;
            }
            case 15: {
                // Runs the pending Runnable at most once after it succeeds. The field is nulled
                // only after run returns, so a later run finds nothing. If run throws, the
                // Runnable stays set and a later run tries it again.
                RunOnceHolder holder = (RunOnceHolder) target;
                Runnable pending = holder.pending;
                if (pending != null) {
                    pending.run();
                    holder.pending = null;
                }
                return;
            }
            case 16: {
                // A back press that tolerates two failures. An IllegalStateException with exactly
                // the saved-state message, and a NullPointerException with exactly the
                // missing-handler message, are swallowed. Any other exception, or these types with
                // other messages, is rethrown.
                ComponentActivity activity = (ComponentActivity) target;
                try {
                    activity.onBackPressed();
                } catch (IllegalStateException illegalStateException) {
                    if (!Intrinsics.areEqual(illegalStateException.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw illegalStateException;
                    }
                } catch (NullPointerException nullPointerException) {
                    if (!Intrinsics.areEqual(nullPointerException.getMessage(),
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw nullPointerException;
                    }
                }
                return;
            }
            case 17: {
                ((ComposeWidgetView) target).applyTodayCircleBackground();
                return;
            }
            case 18: {
                TransitionDefaults.apply(4, (ArrayList) target);
                return;
            }
            case 19: {
                DragView.cleanUp((DragView) target);
                return;
            }
            case 20: {
                ((PreviewSurfaceRenderer) target).destroy();
                return;
            }
            case 21: {
                // Writes the first icon mask option to the settings provider. Name, scale and the
                // X and Y offsets go into one JSON object, stored as the "name" column of the URI
                // built for "icon_mask_name".
                IconMaskController controller = (IconMaskController) target;
                IconMaskRepository repository = controller.repository;
                // options must not be empty, or get(0) throws.
                IconMaskOption iconMaskOption = (IconMaskOption) controller.options.get(0);
                SuccessCallback callback = new SuccessCallback(2, controller);
                ContentSource source = repository.source;
                String iconMaskName = iconMaskOption.iconMaskName;
                float scale = iconMaskOption.scale;
                float offsetX = iconMaskOption.offsetX;
                float offsetY = iconMaskOption.offsetY;
                ContentValues values = new ContentValues();
                JSONObject json = new JSONObject();
                try {
                    json.put("mask_name", iconMaskName);
                    json.put("mask_scale", scale);
                    json.put("mask_offsetX", offsetX);
                    json.put("mask_offsetY", offsetY);
                } catch (JSONException e) {
                    JsonErrors.handle(e);
                    return;
                }
                values.put("name", json.toString());
                // Success is reported only when the update changes exactly one row; zero rows or
                // several rows leave the callback uncalled.
                if (((Context) source.context).getContentResolver()
                        .update(((SettingsUriBuilder) source.uriBuilder).buildUri("icon_mask_name"), values, null, null) == 1) {
                    callback.onSuccess();
                }
                return;
            }
            case 22: {
                ((ResultCallback) target).onSuccess();
                return;
            }
            case 23: {
                ((UploadSinkTask) target).counter++;
                return;
            }
            case 24: {
                ((DeferredUpdate) target).apply();
                return;
            }
            case 25: {
                ((LegacyPlayerControlView) target).a();
                return;
            }
            case 26: {
                // Image cycler tick. While running, each entry with at least two images moves to a
                // random index and loads that image at the entry's width, height and corner
                // radius. The whole cycle is then reposted after interval milliseconds.
                ImageCycler cycler = (ImageCycler) target;
                if (cycler.running) {
                    for (CycleEntry entry : (ArrayList<CycleEntry>) cycler.entries) {
                        List images = entry.images;
                        if (images.size() > 1) {
                            int index;
                            // With three or more images, the draw repeats until it differs from
                            // currentIndex. With exactly two, a draw can land on the image already
                            // shown.
                            if (images.size() >= 3) {
                                // pick a different image than the current one
                                do {
                                    IntRange range = CollectionsKt.getIndices((Collection) images);
                                    Random random = Random.Default;
                                    try {
                                        // If random throws IllegalArgumentException, its message
                                        // goes to ElementErrors and the tick returns without
                                        // loading or reposting.
                                        index = RangesKt.random(range, random);
                                    } catch (IllegalArgumentException illegalArgumentException) {
                                        ElementErrors.raise(illegalArgumentException.getMessage());
                                        return;
                                    }
                                } while (index == entry.currentIndex);
                            } else {
                                IntRange range = CollectionsKt.getIndices((Collection) images);
                                Random random = Random.Default;
                                try {
                                    index = RangesKt.random(range, random);
                                } catch (IllegalArgumentException illegalArgumentException) {
                                    ElementErrors.raise(illegalArgumentException.getMessage());
                                    return;
                                }
                            }
                            entry.currentIndex = index;
                            DebugLog.shared.tag("ComposeWidgetView");
                            Objects.toString(images.get(entry.currentIndex));
                            images.toString();
                            DebugLog.print();
                            entry.imageLoader.load((String) images.get(entry.currentIndex), entry.width, entry.height, entry.cornerRadius);
                        }
                    }
                    // Reposting happens only inside the running check, so once running is false
                    // the cycle stops after the current tick.
                    cycler.widgetView.getHostView().postDelayed(cycler.cycleRunnable, cycler.interval);
                }
                return;
            }
            case 27: {
                // Calls bindAppsAdded with four new, empty lists. The callbacks object must be a
                // Launcher, or the cast throws.
                LauncherModel.Callbacks callbacks = (LauncherModel.Callbacks) target;
                ArrayList<Long> newScreens = new ArrayList<>();
                ArrayList<ItemInfo> addNotAnimated = new ArrayList<>();
                ArrayList<ItemInfo> addAnimated = new ArrayList<>();
                ArrayList<AppInfo> addedApps = new ArrayList<>();
                ((Launcher) callbacks).bindAppsAdded(newScreens, addNotAnimated, addAnimated, addedApps);
                return;
            }
            case 28: {
                MineThemeView mineThemeView = (MineThemeView) target;
                mineThemeView.refreshThemes();
                return;
            }
            // The clock widget's tick: shows the current time and date; its texts are white, or the
            // wallpaper's main colour while the clock settings' wallpaper-colour switch is stored on (API 27 and later).
            case 29: {
                ClockWidget clock = (ClockWidget) target;
                java.util.Date now = new java.util.Date();
                clock.timeText.setText(android.text.format.DateFormat.getTimeFormat(clock.getContext()).format(now));
                clock.dateText.setText(android.text.format.DateFormat.format("EEE, MMM d", now));
                Bitmap wallpaper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && AppUtils.getPrefs(clock.getContext()).getBoolean("clock_color_adapter_wallpaper", false)
                        ? clock.mLauncher.mBlurWallpaperProvider.getBlurredWallpaper() : null;
                // A blurred bitmap is turned into its primary colour through WallpaperColors. The
                // same colour goes to all three texts, including batteryText, whose text is not
                // set here.
                int color = wallpaper == null ? Color.WHITE : WallpaperColors.fromBitmap(wallpaper).getPrimaryColor().toArgb();
                for (TextView text : new TextView[] {clock.timeText, clock.dateText, clock.batteryText}) {
                    text.setTextColor(color);
                }
                return;
            }
            default: {
                ((ActiveStateHolder) target).setActive(true);
                return;
            }
        }
    }
}
