/*
 * Runnable that packs many small callbacks into one class: kind picks a branch in run, and target
 * and payload are cast to the types that branch expects, so a mismatched pair fails with
 * ClassCastException only when run executes. The branches update ad managers' slots and status
 * strings, register listeners, schedule jobs, chain serial tasks, update RecyclerViews and
 * activity views, save a frame widget's settings, and query a content provider whose result is
 * posted back to the main thread. The constructors only store the three values, and all work
 * happens in run.
 */
package unnamed;

import ads_mobile_sdk.cf1;
import ads_mobile_sdk.ft2;
import ads_mobile_sdk.ns2;
import ads_mobile_sdk.ug;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.folder.FolderSuperLayout;
import com.welrovan.os14.launcher.folder.SuperFolderBgItem;
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment;
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.liblauncher.freestyle.bean.FreeStyleItemBean;
import com.widgetbox.lib.framewidget.FrameEditActivity;

import java.util.Objects;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class DispatchTask implements Runnable {
    /**
     * Values 0 through 27 have their own cases, and any other value, negatives included, falls to
     * the default list-submission branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Fixes kind at 24, the branch that builds a shape template from payload; the int argument is
     * discarded.
     */
    public DispatchTask(FocusRunnable target, int ignored, FreeStyleItemBean payload) {
        this.kind = 24;
        this.target = target;
        this.payload = payload;
    }

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Body of kind 23: it swaps the settings activity's style list for payload under a lock,
     * refreshes the adapter if one is attached, and then hides the loading view and refreshes the
     * activity outside the lock.
     */
    private final void updateStyles() {
        PolyHolder holder = (PolyHolder) target;
        ArrayList data = (ArrayList) payload;
        // Holding the list's monitor for both clear and addAll means other code synchronizing on
        // styleItems never sees the list half replaced.
        synchronized (((FreeStyleSettingActivity) holder.target).styleItems) {
            ((FreeStyleSettingActivity) holder.target).styleItems.clear();
            ((FreeStyleSettingActivity) holder.target).styleItems.addAll(data);
            RecyclerView rv = ((FreeStyleSettingActivity) holder.target).styleRecyclerView;
            // If the RecyclerView or its adapter is not set yet, the notification is skipped but
            // the list is still replaced.
            if (rv != null && rv.getAdapter() != null) {
                ((FreeStyleSettingActivity) holder.target).styleRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
        ((FreeStyleSettingActivity) holder.target).loadingView.setVisibility(View.GONE);
        ((FreeStyleSettingActivity) holder.target).refreshViews();
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;

        switch (kind) {
            case 0: {
                AdRequestCallback self = (AdRequestCallback) target;
                AdRequestError error = (AdRequestError) payload;
                error.getClass();
                AdManager pool = self.manager;
                // A request failure empties the primary slot and marks status "fail" before the
                // no-fill event is logged.
                pool.primaryAd = null;
                pool.status = "fail";
                Objects.toString(pool);
                AdStats.logEvent(AdStats.context, "daily_req_ad_no_filled");
                break;
            }

            case 1: {
                AdShowCallback self = (AdShowCallback) target;
                AdShowError err = (AdShowError) payload;
                Objects.toString(err);
                AdManager pool = self.manager;
                // A show failure resets status to "none". If a primary ad is held, its event
                // callback is detached before the slot is dropped, so the old ad stops reporting
                // into this manager.
                pool.status = "none";
                ns2 ad = pool.primaryAd;
                if (ad != null) {
                    ad.setAdEventCallback(null);
                    pool.primaryAd = null;
                }
                break;
            }

            case 2: {
                AdLoadCallback self = (AdLoadCallback) target;
                ns2 ad = (ns2) payload;
                AdManager pool = self.manager;
                // The ad is stored and the status set before the callback is attached and
                // onAdReady runs, so onAdReady finds the new ad already in place.
                pool.primaryAd = ad;
                pool.status = "suc";
                ad.setAdEventCallback(pool.primaryAdCallback);
                pool.onAdReady();
                break;
            }

            case 3: {
                AdLoadHandler self = (AdLoadHandler) target;
                cf1 ad = (cf1) payload;
                AdManager pool = (AdManager) self.target;
                // The secondary slot follows the same order as kind 2 but leaves the status string
                // unchanged.
                pool.secondaryAd = ad;
                ad.setAdEventCallback(pool.secondaryAdCallback);
                pool.onAdReady();
                break;
            }

            case 4: {
                AdRequestCallback self = (AdRequestCallback) target;
                AdRequestError error = (AdRequestError) payload;
                BaseAdManager pool = self.manager;
                // Same failure handling as kind 0 but on a BaseAdManager, and no ad slot is
                // cleared.
                pool.status = "fail";
                error.getClass();
                Objects.toString(error.getDetails());
                pool.toString();
                AdStats.logEvent(AdStats.context, "daily_req_ad_no_filled");
                break;
            }

            case 5: {
                TertiaryAdCallback self = (TertiaryAdCallback) target;
                AdShowError err = (AdShowError) payload;
                AdManager pool = self.manager;
                Objects.toString(err);
                // Same reset as kind 1, applied to the tertiary slot.
                pool.status = "none";
                ft2 ad = pool.tertiaryAd;
                if (ad != null) {
                    ad.setAdEventCallback(null);
                    pool.tertiaryAd = null;
                }
                break;
            }

            case 6: {
                FallbackAdCallback self = (FallbackAdCallback) target;
                AdShowError err = (AdShowError) payload;
                Objects.toString(err);
                AdManager pool = self.manager;
                // Same reset as kind 1, applied to the fallback slot.
                pool.status = "none";
                ug ad = pool.fallbackAd;
                if (ad != null) {
                    ad.setAdEventCallback(null);
                    pool.fallbackAd = null;
                }
                break;
            }

            case 7: {
                AdFailureCallback self = (AdFailureCallback) target;
                AdRequestError error = (AdRequestError) payload;
                AdManager pool = self.manager;
                pool.status = "fail";
                error.getClass();
                Objects.toString(error.getDetails());
                AdStats.logEvent(AdStats.context, "daily_req_ad_no_filled");
                // Reports a load time of "-1" at most once per request: only when a start time was
                // recorded and a report is still pending. It then clears the pending flag so a
                // later failure does not report again.
                if (pool.requestStartTime > 0L && pool.reportPending) {
                    AdTracker.reportLoadTime("-1");
                    pool.reportPending = false;
                }
                break;
            }

            case 8: {
                AdLoadCallback self = (AdLoadCallback) target;
                AdRequestError error = (AdRequestError) payload;
                AdManager pool = self.manager;
                // Secondary-request counterpart of kind 7, using the secondary status, start time
                // and pending flag.
                pool.secondaryStatus = "fail";
                error.getClass();
                Objects.toString(error.getDetails());
                AdStats.logEvent(AdStats.context, "daily_req_ad_no_filled");
                if (pool.secondaryRequestStartTime > 0L && pool.secondaryReportPending) {
                    AdTracker.reportLoadTime("-1");
                    pool.secondaryReportPending = false;
                }
                break;
            }

            case 9: {
                ListenerRegistry me = (ListenerRegistry) target;
                RegistryListener listener = (RegistryListener) payload;
                me.register(listener);
                break;
            }

            case 10: {
                JobScheduler js = (JobScheduler) target;
                JobInfo ji = (JobInfo) payload;
                try {
                    // Any exception from schedule is swallowed, so a rejected job leaves no trace
                    // and run returns normally.
                    js.schedule(ji);
                } catch (Exception ignored) {
                }
                break;
            }

            case 11: {
                SparseArrayReceiver self = (SparseArrayReceiver) target;
                LongSparseArray result = (LongSparseArray) payload;
                SparseArrayDelivery.deliver(self, result);
                break;
            }

            case 12: {
                SerialExecutor self = (SerialExecutor) target;
                Runnable r = (Runnable) payload;
                try {
                    // The finally block calls scheduleNext whether r completes or throws; an
                    // exception from r still propagates after that call.
                    r.run();
                } finally {
                    self.scheduleNext();
                }
                break;
            }

            case 13: {
                RecyclerView rv = (RecyclerView) target;
                ArrayList items = (ArrayList) payload;
                rv.addItemDecoration(new ComposeWidgetBottomDialogFragment.ItemGapDecoration(items));
                break;
            }

            case 14: {
                ActivityNavigator nav = (ActivityNavigator) target;
                Bundle state = (Bundle) payload;
                // Restores the saved vertical scroll offset; Bundle.getInt gives 0 when the key is
                // absent, which scrolls to the top.
                nav.scrollView.setScrollY(state.getInt("SCROLL_POSITION_Y"));
                break;
            }

            case 15: {
                com.google.android.material.datepicker.g ctx = (com.google.android.material.datepicker.g) target;
                String dateString = (String) payload;
                TextInputLayout til = ctx.a;
                DateFormat df = ctx.c;
                Context c = til.getContext();
                String invalidFormat = c.getString(R.string.mtrl_picker_invalid_format);
                // Spaces in the entered text become non-breaking spaces (U+00A0), so the message
                // only wraps at the explicit newlines and not inside the quoted text.
                String useFormat = String.format(c.getString(R.string.mtrl_picker_invalid_format_use),
                        dateString.replace(' ', (char) 0x00A0));
                String example = String.format(c.getString(R.string.mtrl_picker_invalid_format_example),
                        df.format(new Date(DateUtils.todayCalendar().getTimeInMillis())).replace(' ', (char) 0x00A0));
                // The error message has three lines: the invalid-format notice, the entered text,
                // and the example.
                String msg = invalidFormat + "\n" + useFormat + "\n" + example;
                til.setError(msg);
                ctx.a();
                break;
            }

            case 16: {
                BitmapCallback self = (BitmapCallback) target;
                OutOfMemoryError err = (OutOfMemoryError) payload;
                self.onError(err);
                break;
            }

            case 17: {
                androidx.fragment.app.i0 self = (androidx.fragment.app.i0) target;
                androidx.fragment.app.h holder = (androidx.fragment.app.h) payload;
                // The message is built and logged only when verbose logging is enabled for the
                // fragment manager.
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + self + " has completed");
                }
                self.c(holder);
                break;
            }

            case 18: {
                androidx.fragment.app.h self = (androidx.fragment.app.h) target;
                ViewGroup container = (ViewGroup) payload;
                // getClass() null-checks the container before the loop uses it.
                container.getClass();
                for (Object item : self.c) {
                    EffectInfo entry = (EffectInfo) item;
                    androidx.fragment.app.i0 op = entry.operation;
                    View view = op.c.getView();
                    // Entries whose view is null are skipped, so only entries with a view get
                    // their state applied in the container.
                    if (view != null) {
                        LibraryHelpers.applyState(op.a, view, container);
                    }
                }
                break;
            }

            case 19: {
                FlipWidgetConfigBottomSheet sheet = (FlipWidgetConfigBottomSheet) target;
                LauncherModel model = (LauncherModel) payload;
                FlipWidgetConfigBottomSheet.onModelReady(sheet, model);
                break;
            }

            case 20: {
                FolderSuperLayout layout = (FolderSuperLayout) target;
                SuperFolderBgItem bg = (SuperFolderBgItem) payload;
                layout.updateBgFilePath(bg);
                break;
            }

            case 21: {
                FrameEditActivity act = (FrameEditActivity) target;
                String widgetId = (String) payload;
                // Stores three values keyed by appWidgetId in widget_box_pref. For appWidgetId 7,
                // the widget id goes under frame_widget_7_widget_id.
                SharedPreferences sp = act.getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                ed.putString("frame_widget_" + act.appWidgetId + "_widget_id", widgetId);
                String frameNameKey = StringHelper.surround(act.appWidgetId, "frame_widget_", "_frame_name");
                ed.putString(frameNameKey, act.getFrameInfo().getFrame_name());
                String photoPathKey = StringHelper.surround(act.appWidgetId, "frame_widget_", "_photo_path");
                String photoPath = act.getPhotoInfo().path;
                ed.putString(photoPathKey, photoPath);
                // apply writes asynchronously, so finish below does not wait for the disk write.
                ed.apply();
                // A non-empty previousFileName is deleted from app-private storage, and any
                // failure is ignored.
                if (act.previousFileName.length() > 0) {
                    String folder = act.previousFileName;
                    try {
                        act.deleteFile(folder);
                    } catch (Exception ignored) {
                    }
                }
                // Each temp URI must use the file scheme and have a path. Otherwise
                // throwIllegalArgument throws, the catch below absorbs it, and the loop moves on
                // to the next URI.
                Iterator it = ((ArrayList) act.tempUris).iterator();
                while (it.hasNext()) {
                    Uri uri = (Uri) it.next();
                    try {
                        File f;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(uri.getScheme(), "file")) {
                            String path = uri.getPath();
                            if (path != null) {
                                f = new File(path);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwIllegalArgument(LibraryHelpers.withPrefix(uri, "Uri path is null: "));
                                f = null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwIllegalArgument(LibraryHelpers.withPrefix(uri, "Uri lacks 'file' scheme: "));
                            f = null;
                        }
                        // Only files that exist are deleted, and the result of delete is not
                        // checked.
                        if (f.exists()) {
                            f.delete();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // The progress bar is hidden and the activity finished only after every cleanup
                // step has run.
                act.getBinding().progressBar.setVisibility(View.GONE);
                act.finish();
                break;
            }

            case 22: {
                MultiRoleWrapper wrapper = (MultiRoleWrapper) target;
                ArrayList list = (ArrayList) payload;
                FreeStyleSelectStyleActivity act = (FreeStyleSelectStyleActivity) wrapper.obj;
                // Unlike kind 23, the loading view is hidden before the list is replaced, and no
                // activity refresh follows.
                act.loadingView.setVisibility(View.GONE);
                // Same locked clear-and-add as updateStyles, with the adapter notification skipped
                // when no adapter is attached.
                synchronized (act.styleItems) {
                    act.styleItems.clear();
                    act.styleItems.addAll(list);
                    RecyclerView rv = act.styleRecyclerView;
                    if (rv != null && rv.getAdapter() != null) {
                        act.styleRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
                break;
            }

            case 23: {
                updateStyles();
                break;
            }

            case 24: {
                FocusRunnable self = (FocusRunnable) target;
                FreeStyleItemBean item = (FreeStyleItemBean) payload;
                FreeStyleSettingActivity act = (FreeStyleSettingActivity) self.target;
                // Builds a non-editable template from the chosen item and applies the activity's
                // current color and icon scale before passing it to the preview.
                act.shapeTemplate = new FreeStyleShapeTemplate(act, item);
                act.shapeTemplate.setEditable(false);
                act.shapeTemplate.setColor(act.templateColor);
                ScalableShapeTemplate shape = (ScalableShapeTemplate) act.shapeTemplate;
                if (shape != null) {
                    shape.setIconScale(act.iconSizeScale);
                }
                // The preview receives the same icon scale as the template, so both use one value.
                act.previewView.setIconSizeScale(act.iconSizeScale);
                act.previewView.setShapeTempalte(act.shapeTemplate);
                break;
            }

            case 25: {
                PhotoView pv = (PhotoView) target;
                Bitmap bmp = (Bitmap) payload;
                Resources res = pv.getResources();
                res.getClass();
                // Passing the view's Resources makes the drawable take the display density rather
                // than the bitmap's own.
                BitmapDrawable drawable = new BitmapDrawable(res, bmp);
                pv.setPhotoBackground(drawable);
                break;
            }

            case 26: {
                IconBackTask self = (IconBackTask) target;
                IconBackCallback cb = (IconBackCallback) payload;
                IconBackResolver resolver = self.resolver;
                ThemeProviderClient settings = resolver.client;
                Object authority = settings.authority;
                ArrayList result = null;
                // With no authority the query is skipped and result stays null, which is what the
                // callback then receives.
                if (authority != null) {
                    try {
                        Uri uri = settings.buildUri("icon_back_name");
                        // try-with-resources closes the cursor on every path. Only the first
                        // column of the first row is read, parsed and cached in iconBacks, and an
                        // empty cursor leaves the cache unchanged.
                        try (Cursor cursor = resolver.context.getContentResolver().query(uri, null, null, null, null)) {
                            if (cursor != null) {
                                int count = cursor.getCount();
                                if (count > 0) {
                                    cursor.moveToFirst();
                                    String json = cursor.getString(0);
                                    resolver.iconBacks = IconBackResolver.parse(json);
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    result = resolver.iconBacks;
                }
                // The result is posted to the main looper on every path through this branch, so
                // the callback side never runs on the querying thread.
                new Handler(Looper.getMainLooper()).post(new WorkCompletionTask(self, cb, result, 6));
                break;
            }

            case 27: {
                IconCache cache = (IconCache) target;
                Context ctx = (Context) payload;
                IconCache.updateIcons(ctx, cache);
                break;
            }

            default: {
                DecoratorLoadCallback adapter = (DecoratorLoadCallback) target;
                List list = (List) payload;
                // Null or empty lists are ignored, so the adapter keeps its current items.
                if (list != null && !list.isEmpty()) {
                    adapter.submitItems(list);
                }
                break;
            }
        }
    }
}
