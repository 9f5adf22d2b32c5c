/*
 * Runs one of twenty numbered small jobs, or a default job, behind a single Runnable. Each
 * instance carries three untyped slots (target, payload, extra) and an integer kind. run()
 * switches on kind, casts the slots to the types that branch expects, and performs its job:
 * applying color or icon-pack choices, filling lists and pickers, scaling bitmaps, dispatching
 * events, refreshing weather, delivering upload callbacks, matching launchers, or starting queued
 * background work. The slots carry no type checks, so whoever builds an instance must pass objects
 * that match the casts of its kind, or run() throws ClassCastException.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconpack.IconPack2Option;
import com.google.gson.Gson;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherBean;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.Workspace;
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;
import com.welrovan.os14.launcher.folder.SuperFolderBgItem;
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment;
import com.welrovan.os14.launcher.widget.ComposeWidgetReqUtil;
import com.lib.request.NodeBean;
import com.lib.request.PrefUtils;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WeatherCallback;
import com.weather.widget.WeatherData;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Runnable that runs one of several small tasks, chosen by {@link #kind}. */
public final class MultiTask implements Runnable {
    /**
     * Selects the switch branch in run(). Values 0 through 19 have their own cases, and every
     * other value goes to the default branch.
     */
    public final int kind;
    /**
     * First slot. What it holds depends on kind, for example an IconPackTask for kind 1, a Bitmap
     * for kind 4, or an AtomicBoolean for kind 14.
     */
    public final Object target;
    /**
     * Second slot. For kinds 5, 9 and 13 it holds the request, option list or Launcher that the
     * branch reads its input from.
     */
    public final Object payload;
    /**
     * Third slot. It usually holds the callback or the view that the branch reports to or updates
     * when done.
     */
    public final Object extra;

    /**
     * Stores the slots exactly as given, with kind passed last. Nothing is checked until run()
     * casts them.
     */
    public MultiTask(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes kind to 5 and places scheduler, request and data in the three slots that case 5 casts
     * back.
     */
    public MultiTask(EventScheduler scheduler, TransportContext request, ScheduleCallback eventPayload, EventData data) {
        this.kind = 5;
        this.target = scheduler;
        this.payload = request;
        this.extra = data;
    }

    /**
     * Fixes kind to 3. Case 3 reads target as the list to refill, payload as the RecyclerView to
     * refresh and extra as the view to hide afterwards.
     */
    public MultiTask(ArrayList beans, ComposeWidgetBottomDialogFragment.LoadCallback callback, RecyclerView recyclerView, View progressView) {
        this.kind = 3;
        this.target = beans;
        this.payload = recyclerView;
        this.extra = progressView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Passes the activity, a string and the Resources straight to the static loader. No
            // other work happens here.
            case 0:
                ChangeIconSelectActivity.loadIcons((ChangeIconSelectActivity) target, ((String) payload), ((Resources) extra));
                return;
            // Applies a list of color options, or resets when given a single marker. The result
            // goes to resultCallback, except when no config record with a provider exists: then
            // nothing is written and the callback is never called.
            case 1: {
                IconPackTask iconPackTask = (IconPackTask)this.target;
                ArrayList options = (ArrayList)this.payload;
                ResultCallback resultCallback = (ResultCallback)this.extra;
                Context context = iconPackTask.context;
                // A list holding exactly one IconPackMarker is a reset request, handled by the
                // else branch. Any other list is treated as ColorOption elements, so a foreign
                // element throws ClassCastException.
                if (options.size() != 1 || !(options.get(0) instanceof IconPackMarker)) {
                    // In preview mode the refresh runs on this thread. Otherwise it is queued on
                    // the manager's executor, so it may finish after the config write below.
                    if (iconPackTask.previewMode) {
                        IconPackManager.get(context).refresh(true);
                    } else {
                        IconPackManager localIconPackManager = IconPackManager.get(context);
                        ((ExecutorService) localIconPackManager.executor).submit(new RefreshPacksTask(localIconPackManager, true, 2));
                    }

                    // Builds one JSON object per option, in list order. If a JSONException occurs
                    // while an object is built, the trace is printed and that object is left out.
                    // For example, three options with a failure on the second give an array of
                    // two.
                    JSONArray jsonArray = new JSONArray();
                    for(int i = 0; i < options.size(); ++i) {
                        ColorOption option = (ColorOption)options.get(i);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject();
                            JSONObject packJson = option.getJsonPackages(true);
                            // Copies every package entry from getJsonPackages(true) into a fresh
                            // object, so the customization keys below can be added beside them.
                            Iterator keys = packJson.keys();
                            while (keys.hasNext()) {
                                String key = (String)keys.next();
                                Object value = packJson.get(key);
                                jsonObject.put(key, value);
                            }
                            jsonObject.put("android.theme.customization.color_source", option.getSource());
                            jsonObject.put("android.theme.customization.color_index", String.valueOf(option.getIndex()));
                            jsonObject.put("android.theme.customization.theme_style", option.getStyle().toString());
                            // Non-preset sources get color_both set to "1". For "preset" the key
                            // is removed, which also drops it if the copied package JSON contained
                            // it.
                            if (!"preset".equals(option.getSource())) {
                                jsonObject.put("android.theme.customization.color_both", "1");
                            } else {
                                jsonObject.remove("android.theme.customization.color_both");
                            }
                            jsonObject.toString(2);
                            jsonArray.put(jsonObject);
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only the first option, and only when it is a ColorCustomOption, stores
                        // its icon pack name. This runs even if its JSON object was left out
                        // above.
                        if (option instanceof ColorCustomOption && i == 0) {
                            String iconPackName = ((ColorCustomOption) option).getIconpack_name();
                            PrefsStore store = PrefsStore.get(context);
                            store.putString("icon_pack_prefs", "icon_pack_name", iconPackName);
                        }
                    }

                    // With a null record or provider, the JSON built above is discarded and
                    // resultCallback is not invoked.
                    ColorConfigRecord configRecord = (ColorConfigRecord) IconPackManager.get(context).configRecord;
                    if (configRecord != null && configRecord.provider != null) {
                        ContentValues values = new ContentValues();
                        values.put("string_value", jsonArray.toString());
                        // Preview mode writes under a separate key, so a preview does not replace
                        // the applied config.
                        String cfgKey = iconPackTask.previewMode ? "color_cfg_preview" : "color_cfg";
                        // Success requires the update to report exactly one row; 0 or any other
                        // count calls onError(null). Pending changes are cleared before onSuccess,
                        // so the callback sees them empty.
                        int updateFlag = iconPackTask.resolver.update(configRecord.uriFor(cfgKey), values, null, null);
                        if (updateFlag == 1) {
                            iconPackTask.pendingChanges.clear();
                            resultCallback.onSuccess();
                        } else {
                            resultCallback.onError(null);
                        }
                    }
                } else {
                    // In preview mode refreshed is the synchronous result. In queued mode the
                    // outcome is not known yet, so it is set to true.
                    boolean refreshed;
                    if (iconPackTask.previewMode) {
                        refreshed = IconPackManager.get(context).refresh(false);
                    } else {
                        IconPackManager localIconPackManager = IconPackManager.get(context);
                        ((ExecutorService) localIconPackManager.executor).submit(new RefreshPacksTask(localIconPackManager, false, 2));
                        refreshed = true;
                    }
                    if (refreshed) {
                        resultCallback.onSuccess();
                    } else {
                        resultCallback.onError(null);
                    }
                }

                return;
            }
            case 2: {
                // Hides the progress bar, keeps only beans whose IconMarkBean tag is "dec", and
                // installs a new adapter over them. It touches views, so it has to run on the main
                // thread.
                ColorIconEditBottomDialogFragment.DecorationViewHolder decorationViewHolder = (ColorIconEditBottomDialogFragment.DecorationViewHolder)this.target;
                ColorIconEditBottomDialogFragment decorationBottomDialogFragment = (ColorIconEditBottomDialogFragment)this.payload;
                ArrayList beans = (ArrayList)this.extra;
                decorationViewHolder.progressBar.setVisibility(View.GONE);
                ArrayList list = new ArrayList();
                Iterator iterator = beans.iterator();

                while(iterator.hasNext()) {
                    Object item = iterator.next();
                    // Every element must be a NodeBean whose getResources() returns an
                    // IconMarkBean, or the casts throw.
                    NodeBean decorationBean = (NodeBean)item;
                    IconMarkBean markBean = (IconMarkBean)decorationBean.getResources();
                    String tag = markBean.tag;
                    // areEqual compares null-safely, so a bean with a null tag is simply excluded.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "dec")) {
                        list.add(item);
                    }
                }

                SelectCallback selectCallback = new SelectCallback(3, decorationViewHolder);
                // DecorationAdapter is an inner class, so it is created through the fragment
                // instance, which becomes its outer object.
                ColorIconEditBottomDialogFragment.DecorationAdapter adapter = decorationBottomDialogFragment.new DecorationAdapter(list, selectCallback);
                // The adapter is stored on the holder first, and the RecyclerView then reads it
                // back from there.
                decorationViewHolder.decorationAdapter = adapter;

                RecyclerView recyclerView = decorationViewHolder.recyclerView;
                recyclerView.setAdapter(decorationViewHolder.decorationAdapter);

                return;
            }
            // Refills the shared list, then updates the UI only if the RecyclerView is still
            // attached. The list is cleared before the fetch, so if the fetch throws it stays
            // empty.
            case 3: {
                ArrayList list = (ArrayList)this.target;
                RecyclerView recyclerView = (RecyclerView)this.payload;
                View widgetView = (View)this.extra;
                list.clear();
                ArrayList beans = ComposeWidgetReqUtil.getXmodelComposeInternalBeans();
                list.addAll(beans);
                // A detached RecyclerView skips the UI step, which leaves extra visible and the
                // adapter un-notified, though the list is already refilled.
                if (!recyclerView.isAttachedToWindow()) {
                    return;
                }

                widgetView.setVisibility(View.GONE);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // With no adapter set, the data is still updated and only the notification is
                // skipped.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                return;
            }
            // Scales the bitmap to the rect's size with filtering and posts either the result or
            // the OutOfMemoryError to the main thread, so callback runs on the main looper. A rect
            // of (10,10,210,110) gives a 200x100 bitmap.
            case 4: {
                Bitmap bitmap = (Bitmap)this.target;
                Rect rect = (Rect)this.payload;
                BitmapCallback callback = (BitmapCallback)this.extra;
                try {
                    // Width and height must be positive. Bitmap rejects zero or negative sizes
                    // with IllegalArgumentException, which is not caught here and leaves run().
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, rect.width(), rect.height(), true);
                    Looper looper = Looper.getMainLooper();
                    Handler handler = new Handler(looper);
                    handler.post(new CallbackTask(15, callback, scaled));
                } catch (OutOfMemoryError e) {
                    Looper looper = Looper.getMainLooper();
                    Handler handler = new Handler(looper);
                    handler.post(new DispatchTask(16, callback, e));
                }
                return;
            }
            // Finds the backend registered for the request's transport name, encodes the data and
            // hands a StoredEvent to the dispatcher. An unknown transport only logs a warning and
            // the event is dropped.
            case 5: {
                EventScheduler eventScheduler = (EventScheduler)this.target;
                TransportContext request = (TransportContext)this.payload;
                String transport = request.transport;
                EventData data = (EventData)this.extra;
                Logger logger = EventScheduler.LOGGER;

                try {
                    TransportBackend backend = eventScheduler.backends.getBackend(transport);
                    if (backend == null) {
                        String message = "Transport backend '" + transport + "' is not registered";
                        logger.warning(message);
                    } else {
                        // The backend must also be an EventEncoder; otherwise the
                        // ClassCastException is caught below and logged like any other failure.
                        EventEncoder encoder = (EventEncoder)backend;
                        EventData encoded = encoder.encode(data);
                        eventScheduler.dispatcher.dispatch(new StoredEvent(eventScheduler, request, encoded));
                    }

                    return;
                }
                catch (Exception e) {
                    String message = "Error scheduling event " + e.getMessage();
                    logger.warning(message);
                    return;
                }
            }
            case 6: {
                ViewGroup container = (ViewGroup)this.target;
                View viewToAnimate = (View)this.payload;
                androidx.fragment.app.d operation = (androidx.fragment.app.d)this.extra;
                // ViewGroup.endViewTransition ends the transition kept for this view, letting the
                // container finish removing it. It is called before the operation is passed on.
                container.endViewTransition(viewToAnimate);
                operation.c.a.c(operation);

                return;
            }
            // The boolean read from the third slot chooses whose fragment goes to the static
            // enterCallback: the payload operation's when true, the target operation's when false.
            case 7: {
                androidx.fragment.app.i0 exitingOp = (androidx.fragment.app.i0)this.target;
                androidx.fragment.app.i0 enteringOp = (androidx.fragment.app.i0)this.payload;
                androidx.fragment.app.h backEvent = (androidx.fragment.app.h)this.extra;
                androidx.fragment.app.Fragment enteringFragment = enteringOp.c;
                androidx.fragment.app.Fragment exitingFragment = exitingOp.c;
                boolean isBackEventPop = backEvent.o;
                if (isBackEventPop) {
                    androidx.fragment.app.h.enterCallback(enteringFragment);
                } else {
                    androidx.fragment.app.h.enterCallback(exitingFragment);
                }

                return;
            }
            case 8: {
                // The config item must be a BgItem, or the cast throws. Its background item
                // becomes the activity's current one, gets the file's absolute path, and is then
                // handed to the folder layout.
                FolderSuperConfigActivity.CfgItem cfgItem = (FolderSuperConfigActivity.CfgItem)this.target;
                FolderSuperConfigActivity folderSuperConfigActivity = (FolderSuperConfigActivity)this.payload;
                File file = (File)this.extra;
                FolderSuperConfigActivity.BgItem bgItem = (FolderSuperConfigActivity.BgItem)cfgItem;
                SuperFolderBgItem superFolderBgItem = bgItem.getSuperFolderBgItem();
                folderSuperConfigActivity.setFolderBgItem(superFolderBgItem);

                // The path is set on the item returned by the getter after the setter call.
                // updateBgFilePath then receives the item taken from bgItem.
                SuperFolderBgItem folderBgItem = folderSuperConfigActivity.getFolderBgItem();
                String path = file.getAbsolutePath();
                folderBgItem.setFilePath(path);

                folderSuperConfigActivity.getFolderSuperLayout().updateBgFilePath(superFolderBgItem);

                return;
            }
            case 9: {
                // Applies or clears the selected icon pack in preview or applied mode. Selection
                // state is held in three places: the task field, SharedPreferences and a pref
                // file. Every outcome reaches callback through the task's handler.
                IconPackApplyTask task = (IconPackApplyTask)this.target;
                ArrayList options = (ArrayList)this.payload;
                ResultCallback callback = (ResultCallback)this.extra;
                Gson gson = task.gson;
                Handler handler = task.handler;
                SharedPreferences preferences = task.prefs;
                Context context = task.context;

                try {
                    // An empty list makes get(0) throw IndexOutOfBoundsException, and a
                    // non-IconPackOption element throws ClassCastException. Both end in the catch
                    // below.
                    IconPackOption option = (IconPackOption)options.get(0);
                    // A CustomIconPackOption clears the selection rather than applying a pack. The
                    // field, the preference and the file are all removed before the refresh.
                    if (option instanceof CustomIconPackOption) {
                        boolean refreshed;
                        if (task.previewMode) {
                            task.selectedPreview = null;
                            // commit() writes synchronously, so the preference is gone from disk
                            // before the refresh runs.
                            preferences.edit().remove("selected_icon_pack_preview").commit();
                            File previewFile = PrefUtils.Companion.getPrefFile(context, "color_iconPack_select_preview");
                            // A failed or missing-file delete is ignored, because File.delete()
                            // just returns false and any throwable is swallowed.
                            try {
                                previewFile.delete();
                            } catch (Throwable ignored) {
                            }
                            refreshed = IconPackManager.get(context).refresh(false);
                        } else {
                            task.selectedPack = null;
                            preferences.edit().remove("selected_icon_pack").commit();
                            File selectFile = PrefUtils.Companion.getPrefFile(context, "color_iconPack_select");
                            try {
                                selectFile.delete();
                            } catch (Throwable ignored) {
                            }
                            IconPackManager iconPackManager = IconPackManager.get(context);
                            ((ExecutorService) iconPackManager.executor).submit(new RefreshPacksTask(iconPackManager, false, 2));
                            refreshed = true;
                        }
                        // Reports refreshed after 500 ms on the handler. Execution then continues
                        // to the delayed post after the if/else.
                        handler.postDelayed(new RefreshPacksTask(refreshed, callback), 500L);
                    } else {
                        if (task.previewMode) {
                            IconPackManager.get(context).refresh(true);
                        } else {
                            IconPackManager iconPackManager = IconPackManager.get(context);
                            ((ExecutorService) iconPackManager.executor).submit(new RefreshPacksTask(iconPackManager, true, 2));
                        }
                        // Preview mode stores the pack JSON in its file and under the preview key.
                        // Applied mode also sets the icon shape, using "squircle" when the pack's
                        // shape is null or empty, and writes the preference before the file.
                        if (task.previewMode) {
                            // The assignment inside toJson stores option.pack as the preview
                            // selection and serializes it in one step.
                            String selectedString = gson.toJson(task.selectedPreview = option.pack);
                            kotlin.io.FilesKt.writeText(PrefUtils.Companion.getPrefFile(context, "color_iconPack_select_preview"), selectedString, kotlin.text.Charsets.UTF_8);
                            preferences.edit().putString("selected_icon_pack_preview", selectedString).commit();
                        } else {
                            String selectedString = gson.toJson(task.selectedPack = option.pack);
                            String iconShape = task.selectedPack.getIcon_shape();
                            BitmapUtils.setIconShape(context, TextUtils.isEmpty(iconShape) ? "squircle" : iconShape);
                            preferences.edit().putString("selected_icon_pack", selectedString).commit();
                            kotlin.io.FilesKt.writeText(PrefUtils.Companion.getPrefFile(context, "color_iconPack_select"), selectedString, kotlin.text.Charsets.UTF_8);
                        }
                    }
                    // Runs after either branch completes without an exception, 500 ms later on the
                    // task's handler.
                    handler.postDelayed(new ActionRunnable(22, callback), 500L);
                    return;
                }
                catch (Exception e) {
                    // Any Exception is logged, and the error is posted at once, without the 500 ms
                    // delay.
                    Log.e("IconPackManager", "Error applying icon pack option", e);
                    handler.post(new CallbackTask(26, callback, e));

                    return;
                }
            }
            case 10: {
                // Rebuilds the icon-pack picker: four built-in options first, then one per
                // downloaded bean, followed by one page dot per eight entries.
                IconPickerModel model = (IconPickerModel) target;
                ArrayList options = (ArrayList) payload;
                ArrayList items = (ArrayList) extra;
                ArrayList picker = model.items;
                IconPack2Option option = new IconPack2Option("Default", "", "", 2131234275);

                options.add(option);
                option = new IconPack2Option("Cube 3d", "", "", 2131234274);
                options.add(option);
                option = new IconPack2Option("Cube 3d 2", "", "", 2131234272);
                options.add(option);
                option = new IconPack2Option("Default furry", "", "", 2131234273);
                options.add(option);

                // The option is the bean's own resource object. Its preview_url and name are
                // overwritten with the bean's values before it is added, so the bean's object
                // changes too.
                int i = 0;
                while (i < items.size()) {
                    NodeBean bean = (NodeBean) items.get(i);
                    option = (IconPack2Option) bean.getResources();
                    option.preview_url = bean.getPreview();
                    option.name = bean.getName();
                    options.add(option);
                    i++;
                }

                // The picker list is replaced in place, so the adapter, which is assumed to share
                // it, sees the new items after the notification.
                picker.clear();
                picker.addAll(options);
                model.adapter.notifyDataSetChanged();

                // One page indicator dot per 8 icon packs
                i = picker.size();
                int pageSize = 8;
                // Ceiling division. With the four built-ins and 9 beans, 13 entries give 13/8 = 1
                // with remainder 5, so 2 dots; exactly 16 entries give 2 dots and no extra. The
                // built-ins guarantee at least one dot.
                int pageCount = i / pageSize;
                int j = picker.size() % pageSize;

                if (j > 0) {
                    pageCount++;
                }

                LinearLayout splitWidget = (LinearLayout) model.root.findViewById(2131363059);

                // i and j are reused as the dot's width and height. getDimension returns pixels as
                // a float, and the cast truncates them.
                i = (int) model.context.getResources().getDimension(2131166957);
                j = (int) model.context.getResources().getDimension(2131166956);

                // Old dots are removed first, so a repeated run does not stack indicators.
                splitWidget.removeAllViews();

                int k = 0;
                while (k < pageCount) {
                    ImageView dot = new ImageView(model.context);
                    ViewGroup.LayoutParams pointParams = new ViewGroup.LayoutParams(i, j);

                    splitWidget.addView(dot, pointParams);
                    dot.setImageResource(2131233170);

                    // Each dot gets the same single-color tint list, so every dot looks the same.
                    ColorStateList textColor = ColorStateList.valueOf(model.context.getResources().getColor(2131099751));
                    dot.setImageTintList(textColor);
                    k++;
                }

                return;
            }
            case 11: {
                // Runs an upload callback inside a trace section that is ended on every path. A
                // throwable from the callback goes to the request instead of being thrown.
                UploadSinkTask task = (UploadSinkTask)this.target;
                String taskName = (String)this.payload;
                UploadCallback callback = (UploadCallback)this.extra;
                NetLog.traceBegin("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + taskName + " running callback");
                try {
                    // The task must be an UploadRequestHolder. A failed cast lands in the outer
                    // catch, which ends the section and rethrows.
                    UploadRequestHolder holder = (UploadRequestHolder)task;
                    UploadRequest request = holder.request;
                    try {
                        callback.runChecked();
                    }
                    catch (Throwable throwable) {
                        // The callback's throwable is wrapped and passed to onExecutor, and run()
                        // returns normally.
                        UploadException e2 = new UploadException("Exception received from UploadDataProvider", throwable);
                        request.onExecutor(e2);
                    }
                }
                catch (Throwable t) {
                    // Ends the trace section without losing the original exception
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        // If ending the section also fails, that failure is attached as
                        // suppressed, so the first throwable still propagates.
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
                // Normal path: the section is closed exactly once, because the outer catch
                // rethrows and never reaches here.
                Trace.endSection();
                return;
            }
            case 12: {
                // Delivers a failure to the request's callback, then finishes the task and lowers
                // the engine's active-request count.
                RequestFailureTask task = (RequestFailureTask)this.target;
                UrlResponseInfo urlResponseInfo = (UrlResponseInfo)this.payload;
                CronetException e = (CronetException)this.extra;
                UploadRequest uploadRequest = task.request;
                try {
                    task.callback.onFailed(uploadRequest, urlResponseInfo, e);
                }
                catch (Exception e2) {
                    // An exception from the user's onFailed goes to the static handler with the
                    // method name, so the cleanup below still runs.
                    UploadRequest.onCallbackException(uploadRequest, "onFailed", e2);
                }
                // finish() runs before the atomic decrement, so the count drops only after the
                // task is finished.
                task.finish();
                uploadRequest.engine.activeRequestCount.decrementAndGet();
                return;
            }
            case 13: {
                // Reads a launchers.json asset through the payload's assets, matches its package
                // names against the target's drawer apps, and applies the result on the UI thread.
                Launcher launcher = (Launcher)this.target;
                Launcher appPaster = (Launcher)this.payload;
                LauncherLoadCallback completionHandler = (LauncherLoadCallback)this.extra;

                ArrayList launchBeans = new ArrayList();
                // Read failures are ignored; launchers parsed so far are kept.
                try {
                    InputStream stream = appPaster.getAssets().open("launchers.json");
                    String content;
                    // If reading fails, the stream is closed with that throwable attached and the
                    // throwable rethrown. The success path closes it with null, the same as
                    // Kotlin's use block.
                    try {
                        InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
                        content = kotlin.io.TextStreamsKt.readText(new BufferedReader(reader));
                    } catch (Throwable t) {
                        kotlin.io.CloseableKt.closeFinally(stream, t);
                        throw t;
                    }
                    kotlin.io.CloseableKt.closeFinally(stream, null);
                    // The asset is a JSON object whose keys name launchers and whose values are
                    // arrays of package names.
                    JSONObject launchers = new JSONObject(content);
                    Iterator launcherKeys = launchers.keys();
                    boolean hasNext = launcherKeys.hasNext();
                    while (true) {
                        if (!hasNext) break;
                        String key = (String)launcherKeys.next();
                        // optJSONArray returns null for a missing or non-array value, and the bean
                        // is still added with no packages. {"a":["p1","p2"],"b":"x"} gives bean a
                        // with two packages and bean b with none.
                        JSONArray json = launchers.optJSONArray(key);
                        ArrayList packages = new ArrayList();
                        LauncherBean bean = new LauncherBean(key, packages);
                        if (json != null) {
                            int length = json.length();
                            int i = 0;
                            while (i < length) {
                                bean.getPkgs().add(json.optString(i));
                                i++;
                            }
                        }

                        launchBeans.add(bean);
                        hasNext = launcherKeys.hasNext();
                    }
                } catch (Throwable ignored) {
                }

                // For each listed package, only the first drawer app with that package name
                // becomes a ShortcutInfo, because of the break. A package listed twice adds that
                // app twice.
                int i = 0;
                while (i < launchBeans.size()) {
                    LauncherBean bean = (LauncherBean) launchBeans.get(i);
                    Iterator pkgIter = bean.getPkgs().iterator();
                    while (pkgIter.hasNext()) {
                        String pkg = (String) pkgIter.next();
                        for (AppInfo info : launcher.mDrawerShowApps) {
                            String pkgName = info.componentName.getPackageName();
                            boolean same = TextUtils.equals(pkg, pkgName);
                            if (same) {
                                ShortcutInfo shortcutInfo = new ShortcutInfo(info);
                                bean.getApps().add(shortcutInfo);
                                break;
                            }
                        }
                    }
                    i++;
                }

                Workspace workspace = launcher.mWorkspace;
                // Without a workspace nothing is applied and completionHandler is not reached from
                // here.
                if (workspace != null) {
                    launcher.runOnUiThread(new ApplyLaunchersTask(launcher, workspace, launchBeans, appPaster, completionHandler));
                }

                return;
            }
            case 14: {
                // Runs action once unless cancelled was already set. The flag is checked only
                // before the call, so cancelling during the action does not stop it.
                AtomicBoolean cancelled = (AtomicBoolean)this.target;
                CompletionCallback callback = (CompletionCallback)this.payload;
                ThrowingAction action = (ThrowingAction)this.extra;
                if (cancelled.get()) {
                    return;
                }

                try {
                    action.invoke();
                    callback.onSuccess(null);
                }
                catch (Throwable throwable) {
                    callback.onFailure(throwable);
                }

                return;
            }
            case 15: {
                // Forwards the data array, location id and callback to the static weather update.
                WeatherData[] weatherData = (WeatherData[])this.target;
                String locationId = (String)this.payload;
                WeatherCallback callback = (WeatherCallback)this.extra;
                LiuDigtalClock.updateWeather(weatherData, locationId, callback);

                return;
            }
            case 16: {
                WeatherUpdateTask task = (WeatherUpdateTask)this.target;
                WeatherData weatherData = (WeatherData)this.payload;
                WeatherCallback callback = (WeatherCallback)this.extra;
                // Exceptions from update are swallowed and run() returns normally, while Errors
                // still propagate.
                try {
                    task.update(weatherData, callback);
                }
                catch (Exception ignored) {
                }

                return;
            }
            case 17: {
                WeatherRefreshTask weatherRefreshTask = (WeatherRefreshTask)this.target;
                WeatherData weatherData = (WeatherData)this.payload;
                WeatherCallback callback = (WeatherCallback)this.extra;
                // As above, Exception subclasses from refresh are swallowed and Errors are not.
                try {
                    weatherRefreshTask.refresh(weatherData, callback);
                }
                catch (Exception ignored) {
                }

                return;
            }
            case 18: {
                // Builds an ArrayAdapter over the strings with a fixed layout resource and sets it
                // on the binding's list view. This touches views, so it has to run on the main
                // thread.
                ArrayAdapterTask task = (ArrayAdapterTask)this.target;
                Context context = (Context)this.payload;
                String[] arr = (String[])this.extra;
                ArrayAdapter adapter = new ArrayAdapter(context, 2131558862, arr);
                task.getBinding().listView.setAdapter(adapter);
                return;
            }
            case 19: {
                // Starts a work request unless it can join a running one or must be retried. Three
                // cases send it to a RetryWorkTask on the serial executor: no stored record, a
                // running runner of another generation, or a stored record of another generation.
                WorkerTaskHolder workerTaskHolder = (WorkerTaskHolder)this.target;
                WorkerRequest startWorkRequest = (WorkerRequest)this.payload;
                WorkerManager manager = (WorkerManager)workerTaskHolder.manager;
                WorkSpec workSpec = startWorkRequest.workSpec;
                String workId = workSpec.id;

                ArrayList tags = new ArrayList();
                WorkDatabase db = manager.database;
                // The lookup runs through the database and fills tags, which later becomes
                // the builder's tags.
                WorkerRecord workerRecord = (WorkerRecord) db.runInTransaction(new WorkLookupTask(manager, tags, workId, 0));

                // A null record means the lookup found nothing usable for this id.
                if (workerRecord == null) {
                    WorkLogger.get();
                    workSpec.toString();
                    SerialTaskExecutor executor = (SerialTaskExecutor) manager.workTaskExecutor.taskExecutor;
                    RetryWorkTask executorTask = new RetryWorkTask(19, manager, workSpec);
                    executor.execute(executorTask);
                    return;
                }

                // The running check, the generation checks and the registration all happen under
                // manager.lock, so two requests for the same id cannot both start a runner.
                synchronized (manager.lock) {
                    boolean hasRunners = manager.isRunning(workId);
                    if (hasRunners) {
                        // Only join the running work if it is the same generation
                        Set runnerSet = (Set) manager.waiting.get(workId);
                        // The first request in the waiting set stands for the running generation,
                        // and it is compared with the new request's generation.
                        Iterator iter = runnerSet.iterator();
                        WorkerRequest runningRequest = (WorkerRequest) iter.next();

                        // Equal generations join the existing run: the request is added to the
                        // waiting set and no new runner is built.
                        if (runningRequest.workSpec.generation == workSpec.generation) {
                            runnerSet.add(startWorkRequest);
                            WorkLogger.get();
                            workSpec.toString();
                        } else {
                            SerialTaskExecutor executor = (SerialTaskExecutor) manager.workTaskExecutor.taskExecutor;
                            RetryWorkTask executorTask = new RetryWorkTask(19, manager, workSpec);
                            executor.execute(executorTask);
                        }
                        return;
                    }

                    // The stored record must have the requested generation; a mismatch is retried
                    // rather than started.
                    if (workerRecord.generation != workSpec.generation) {
                        SerialTaskExecutor executor = (SerialTaskExecutor) manager.workTaskExecutor.taskExecutor;
                        RetryWorkTask executorTask = new RetryWorkTask(19, manager, workSpec);
                        executor.execute(executorTask);
                        return;
                    }

                    Context context = manager.context;
                    Configuration configuration = manager.configuration;
                    WorkTaskExecutor workTaskExecutor = manager.workTaskExecutor;
                    WorkDatabase workDatabase = manager.database;

                    // The builder takes the stored record as its workSpec, not the request's spec,
                    // along with the tags the lookup collected. The manager itself serves as
                    // foreground processor.
                    WorkBuilder builder = new WorkBuilder();
                    builder.configuration = configuration;
                    builder.workTaskExecutor = workTaskExecutor;
                    builder.foregroundProcessor = manager;
                    builder.workDatabase = workDatabase;
                    builder.workSpec = workerRecord;
                    builder.tags = tags;

                    Context appContext = context.getApplicationContext();

                    builder.appContext = appContext;
                    new TaskLimit(27);
                    WorkRunner workerRunner = new WorkRunner(builder);

                    CoroutineScopeHolder holder = (CoroutineScopeHolder) workerRunner.holder.scope;
                    // Starts the runner's body in its scope combined with a new Job. The
                    // completion task listens on the future and runs on the serial executor.
                    WorkFuture future = CoroutineStarter.launchFuture(holder.plus(CoroutineJob.create()), new CoroutineBody(workerRunner, null, 10));

                    WorkCompletionTask task = new WorkCompletionTask(manager, future, workerRunner, 10);

                    SerialTaskExecutor executor = (SerialTaskExecutor) manager.workTaskExecutor.taskExecutor;
                    future.handle.addListener(task, executor);

                    // The runner and a waiting set holding this request are registered while the
                    // lock is still held, so later same-generation requests find and join them.
                    manager.runners.put(workId, workerRunner);
                    HashSet runnerSet = new HashSet();
                    runnerSet.add(startWorkRequest);
                    manager.waiting.put(workId, runnerSet);
                }

                WorkLogger.get();
                workSpec.toString();

                return;
            }
            default: {
                // Every kind not matched above lands here. payload must be a HashMap and extra a
                // Context, and both are passed to the target.
                HashMap payment = (HashMap)this.payload;
                Context context = (Context)this.extra;
                ((ads_mobile_sdk.m03) this.target).a(payment, context);
                return;
            }
        }
    }
}
