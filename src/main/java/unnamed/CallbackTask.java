/*
 * Pairs a type code with two untyped objects so one Runnable class can carry many unrelated
 * deferred actions. run() switches on the code, casts both objects and does that branch's work.
 * The ad branches copy a loaded ad or a failure into the owning loader's fields and set its state
 * string; on success they also call onAdLoaded. Other branches pass a bitmap, error or event to a
 * listener, write a bitmap to app storage, adjust views, or post a follow-up DispatchTask to a
 * handler or the UI thread. A code outside 0 to 28, such as 29 or -1, reaches the job-finish
 * default branch.
 */
package unnamed;

import ads_mobile_sdk.ug;

import android.app.job.JobParameters;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.cmnwidgetsdk.view.SmoothImageView;
import com.welrovan.os14.launcher.DragLayer;
import com.welrovan.os14.launcher.Folder;
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment;
import com.widgetbox.lib.framewidget.AddImageView;
import com.widgetbox.lib.framewidget.FrameEditActivity;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.chromium.net.UrlResponseInfo;

/**
 * Runs one of many small tasks picked by type. The callback and argument fields hold that branch's
 * receiver and argument, so the objects passed in must match the casts in that type's branch, or
 * run() throws ClassCastException.
 */
public final class CallbackTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 each have their own case.
     */
    public final int type;
    /**
     * Receiver of the branch's action. Its required class depends on type, for example a Context
     * for 10 or a FrameEditActivity for 21 and 22.
     */
    public final Object callback;
    /**
     * Payload handed to the receiver. Case 14 does nothing when it is null.
     */
    public final Object argument;

    /**
     * Sets the type to 18. That branch reads callback as the View and argument as the Rect.
     */
    public CallbackTask(ZoomHelper  helper, View view, Rect bounds){
        this.type=18;
        this.callback=view;
        this.argument=bounds;
    }




    /**
     * General constructor. Nothing here checks that the objects suit the type; a mismatch only
     * shows up as a cast failure in run().
     */
    public CallbackTask(int type, Object callback, Object   argument ) {
        this.type = type;
        this.callback = callback;
        this.argument = argument;
    }

    /**
     * Exceptions are caught only in cases 8, 10, 25, 27 and 28. In every other branch a failing
     * cast or call propagates to whatever runs the task.
     */
    @Override
    public void run() {
        switch (this.type) {
            // Tells the job scheduler this job is done and passes false, so no reschedule is asked
            // for.
            default:
                ((JobInfoSchedulerService) this.callback).jobFinished(((JobParameters) this.argument), false);
                return;
            // Primary ad loaded: the ad is stored, the state becomes "suc" and the loader's event
            // callback is attached. All of this happens before onAdLoaded, so the ad already has
            // its callback when listeners react.
            case 1:
                AdsLoadCallback loadCallback = (AdsLoadCallback) this.callback;
                ads_mobile_sdk.ns2 loadedAd = (ads_mobile_sdk.ns2) this.argument;
                loadCallback.loader.loadedAd = loadedAd;
                loadCallback.loader.state = "suc";
                loadedAd.setAdEventCallback(loadCallback.loader.loadedAdCallback);
                loadCallback.loader.onAdLoaded();
                return;
            // Same steps as case 1 for the secondary ad slot, except that the loader's state
            // string is left unchanged.
            case 4:
                AdsLoadCallback secondaryCallback = (AdsLoadCallback) this.callback;
                ads_mobile_sdk.ft2 secondaryAd = (ads_mobile_sdk.ft2) this.argument;
                secondaryCallback.loader.secondaryAd = secondaryAd;
                secondaryAd.setAdEventCallback(secondaryCallback.loader.secondaryAdCallback);
                secondaryCallback.loader.onAdLoaded();
                return;
            // Show failed: the loader goes back to state "none". The shown ad, if one is recorded,
            // loses its event callback and is dropped from the loader. The toString result is
            // discarded.
            case 0:
                AdsShowCallback showCallback = (AdsShowCallback) this.callback;
                AdShowError showError = (AdShowError) this.argument;
                Objects.toString(showError);
                showCallback.loader.state = "none";
                ads_mobile_sdk.cf1 shownAd = showCallback.loader.shownAd;
                if (shownAd != null) {
                    shownAd.setAdEventCallback(null);
                    showCallback.loader.shownAd = null;
                }
                return;
            // Mirrors case 0 for the full-screen slot, using fullScreenState and fullScreenAd
            // instead.
            case 6:
                FullScreenShowCallback fullScreenShowCallback = (FullScreenShowCallback) this.callback;
                AdShowError fullScreenError = (AdShowError) this.argument;
                Objects.toString(fullScreenError);
                fullScreenShowCallback.loader.fullScreenState = "none";
                ug fullScreenAd = fullScreenShowCallback.loader.fullScreenAd;
                if (fullScreenAd != null) {
                    fullScreenAd.setAdEventCallback(null);
                    fullScreenShowCallback.loader.fullScreenAd = null;
                }
                return;
            // Preload finished: the ad is stored and onAdLoaded is always called, whether or not a
            // load time is reported.
            case 5:
                PreloadCallback preloadCallback = (PreloadCallback) this.callback;
                ug preloadedAd = (ug) this.argument;
                preloadCallback.loader.preloadedAd = preloadedAd;
                long currentTimeMillis = System.currentTimeMillis();
                // The load time is reported once per request. It needs a positive
                // preloadRequestTime and preloadTimePending set, and both are reset afterwards, so
                // a repeated callback reports nothing.
                if (preloadCallback.loader.preloadRequestTime > 0) {
                    AdsLoader loader = preloadCallback.loader;
                    if (loader.preloadTimePending) {
                        long elapsed = currentTimeMillis - loader.preloadRequestTime;
                        // The elapsed time is rounded up to whole seconds. For example, 2300 ms
                        // gives 2 + 1 = 3, while exactly 2000 ms has remainder 0 and gives 2.
                        long remainder = elapsed % 1000;
                        AdTracker.reportLoadTime("" + ((int) (elapsed / 1000) + (remainder <= 0 ? 0 : 1)));
                        preloadCallback.loader.preloadRequestTime = -1L;
                        preloadCallback.loader.preloadTimePending = false;
                    }
                }
                preloadCallback.loader.onAdLoaded();
                return;
            // Cases 15, 26, 9 and 24 only hand the argument to a single listener method.
            case 15:
                ((BitmapListener) this.callback).onBitmap((Bitmap) this.argument);
                return;
            case 26:
                ((ResultCallback) this.callback).onError((Exception) this.argument);
                return;
            case 9:
                ((ImageTarget) this.callback).setBitmap((Bitmap) this.argument);
                return;
            // Writes the bitmap as a JPEG at quality 80 to a file named "blur" in the app-private
            // "image" directory, replacing any earlier file. If the directory or file cannot be
            // opened, the task returns without writing.
            case 10:
                Context context = (Context) this.callback;
                Bitmap bitmap = (Bitmap) this.argument;
                FileOutputStream fileOutputStream = null;
                try {
                    File file = new File(new ContextWrapper(context).getDir("image", 0), "blur");
                    fileOutputStream = new FileOutputStream(file);
                } catch (Throwable e) {
                    return;
                }
                // Compression and close failures are ignored, so the caller gets no signal that
                // the write failed.
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                    fileOutputStream.close();
                } catch (Throwable e) {
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            // Load failure: clears loader.loadedAd, sets the state to "fail" and logs the
            // unfilled-request event. The toString result is discarded.
            case 2:
                FullScreenLoadCallback failedCallback = (FullScreenLoadCallback) this.callback;
                AdRequestError loadError = (AdRequestError) this.argument;
                failedCallback.loader.loadedAd = null;
                failedCallback.loader.state = "fail";
                Objects.toString(failedCallback.loader);
                AdStats.logEvent(AdStats.context, "daily_req_ad_no_filled");
                return;
            // Same failure bookkeeping as case 2, but the loader comes from a ValueHolder and its
            // loaded ad is not cleared.
            case 3:
                ValueHolder holder = (ValueHolder) this.callback;
                AdRequestError failure = (AdRequestError) this.argument;
                AdsLoader failedLoader = (AdsLoader) holder.value;
                failedLoader.state = "fail";
                Objects.toString(failure.getDetails());
                Objects.toString(failedLoader);
                AdStats.logEvent(AdStats.context, "daily_req_ad_no_filled");
                return;
            // Full-screen load success: stores the ad, marks it "suc", stamps the load time and
            // logs a filled request. It then reports the elapsed seconds with the same
            // once-per-request round-up rule as case 5 before calling onAdLoaded.
            case 7:
                FullScreenLoadCallback loadedCallback = (FullScreenLoadCallback) this.callback;
                ug loadedFullScreenAd = (ug) this.argument;
                loadedCallback.loader.fullScreenAd = loadedFullScreenAd;
                loadedCallback.loader.fullScreenState = "suc";
                loadedCallback.loader.fullScreenLoadTime = System.currentTimeMillis();
                AdStats.logEvent(AdStats.context, "daily_req_ad_filled");
                long now = System.currentTimeMillis();
                if (loadedCallback.loader.fullScreenRequestTime > 0 && loadedCallback.loader.fullScreenTimePending) {
                    long elapsedMillis = now - loadedCallback.loader.fullScreenRequestTime;
                    long remainderMillis = elapsedMillis % 1000;
                    AdTracker.reportLoadTime("" + (int) (elapsedMillis / 1000 + (remainderMillis <= 0 ? 0 : 1)));
                    loadedCallback.loader.fullScreenRequestTime = -1L;
                    loadedCallback.loader.fullScreenTimePending = false;
                }
                loadedCallback.loader.onAdLoaded();
                return;
            // An exception thrown by the observer is logged and swallowed, so it never leaves this
            // task.
            case 8:
                RequestObserver requestObserver = (RequestObserver) this.callback;
                FinishedRequestInfo requestInfo = (FinishedRequestInfo) this.argument;
                try {
                    requestObserver.onRequestFinished(requestInfo);
                    return;
                } catch (Exception e) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                    return;
                }
            case 11:
                BackInvokers.addObserverForBackInvoker(
                        (ComponentActivity) this.callback,
                        (androidx.activity.OnBackPressedDispatcher) this.argument
                );
                return;
            // Picks a random bitmap from the widget's alternate backgrounds. An empty collection
            // yields null and leaves the view unchanged. A SmoothImageView gets the bitmap as its
            // background rather than as its image content.
            case 12:
                ComposeWidgetView widgetView = (ComposeWidgetView) this.callback;
                ImageView imageView = (ImageView) this.argument;
                Collection<Bitmap> changeBgs = (Collection<Bitmap>) widgetView.getChangeBgs();
                Bitmap randomBg = (Bitmap) kotlin.collections.CollectionsKt.randomOrNull(changeBgs, kotlin.random.Random.Default);
                if (randomBg != null) {
                    if (imageView instanceof SmoothImageView) {
                        ((SmoothImageView) imageView).setBackground(new BitmapDrawable(randomBg));
                        return;
                    } else {
                        imageView.setImageBitmap(randomBg);
                        return;
                    }
                }
                return;
            // Calls every listener in list order with the same alarm. An exception from one
            // listener stops the remaining ones.
            case 13:
                Iterator<AlarmListener> alarmListener = ((List<AlarmListener>) this.callback).iterator();
                AlarmState alarmState = (AlarmState) this.argument;
                while (alarmListener.hasNext()) {
                    alarmListener.next().onAlarm(alarmState.alarm);
                }
                return;
            // Sends the bundle on through the navigator's handler as a type-14 DispatchTask, so
            // the work runs later on that handler's thread.
            case 14:
                ActivityNavigator activityNavigator = (ActivityNavigator) this.callback;
                Bundle bundle = (Bundle) this.argument;
                if (bundle != null) {
                    activityNavigator.handler.post(new DispatchTask(14, activityNavigator, bundle));
                    return;
                }
                return;
            case 16:
                ((androidx.fragment.app.i) this.callback).a((androidx.fragment.app.i0) this.argument);
                return;
            case 17:
                androidx.fragment.app.i0 operation = (androidx.fragment.app.i0) this.callback;
                androidx.fragment.app.h effect = (androidx.fragment.app.h) this.argument;
                // Logging is checked first, so the message string is built only when verbose
                // FragmentManager logging is on.
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.c(effect);
                return;
            // Note the argument order of applyBounds: the Rect comes first, the view second.
            case 18:
                View zoomImageView = (View) this.callback;
                ZoomHelper.applyBounds(((Rect) this.argument), zoomImageView);
                return;
            // Detaches the folder view from the drag layer that holds it.
            case 19:
                Folder folder = (Folder) this.callback;
                ((DragLayer) this.argument).removeView(folder);
                return;
            // Adds a spacing decoration built from the list held in argument.
            case 20:
                ((RecyclerView) this.callback).addItemDecoration(new ComposeWidgetBottomDialogFragment.ItemGapDecoration(((ArrayList) this.argument)));
                return;
            // runOnUiThread runs the type-21 DispatchTask at once when already on the UI thread,
            // and otherwise posts it there.
            case 21:
                FrameEditActivity frameEditActivity = (FrameEditActivity) this.callback;
                String widgetId = (String) this.argument;
                frameEditActivity.runOnUiThread(new DispatchTask(21, frameEditActivity, widgetId));
                return;
            case 22:
                FrameEditActivity frameEditActivity2 = (FrameEditActivity) this.callback;
                RecyclerView.Adapter adapter = (FrameAdapter) this.argument;
                // A destroyed activity is skipped. Otherwise the loading view is hidden and the
                // adapter is refreshed.
                if (frameEditActivity2.isDestroyed()) {
                    return;
                }
                frameEditActivity2.getBinding().loadingView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                return;
            // Runs the wrapped task synchronously first. Then every AddImageView in the list gets
            // its add marker turned on and is invalidated so it redraws. Every element must be an
            // AddImageView.
            case 23:
                CallbackTask task = (CallbackTask) this.callback;
                ArrayList addImageViews = (ArrayList) this.argument;
                task.run();
                for (int index = 0; index < addImageViews.size(); index++) {
                    ((AddImageView) addImageViews.get(index)).setDrawAdd(true);
                    ((AddImageView) addImageViews.get(index)).invalidate();
                }
                return;
            case 24:
                ((UpdateTarget) this.callback).onUpdate((UpdateEvent) this.argument);
                return;
            // Reloads the manager's decoration list from the theme provider. When authority is
            // null, the list is left untouched and null is delivered. Otherwise the callback
            // receives the manager's own decors list, not a copy, so a later reload clears it.
            // Query or parse errors are swallowed and leave that list empty.
            case 25:
                DecoratorLoadTask loadTask = (DecoratorLoadTask) this.callback;
                DecoratorLoadCallback decorCallback = (DecoratorLoadCallback) this.argument;
                IconDecoratorManager decoratorManager = loadTask.manager;
                ArrayList decorList = decoratorManager.decors; // decors list
                ThemeProviderClient providerClient = decoratorManager.providerClient;
                ArrayList list = null; // results
                if (providerClient.authority != null) {
                    decorList.clear();
                    try {
                        ContentResolver resolver = decoratorManager.context.getContentResolver(); // context.contentResolver
                        Uri uri = providerClient.buildUri("icon_decorator_name");
                        // Try-with-resources closes the cursor. The getCount() check guards
                        // moveToFirst on an empty result, and only column 0 of the first row is
                        // parsed.
                        try (Cursor query = resolver.query(uri, null, null, null, null)) {
                            if (query != null && query.getCount() > 0) {
                                query.moveToFirst();
                                String json = query.getString(0); // column 0
                                decorList.addAll(IconDecoratorManager.getDecorsListFromJson(json));
                            }
                        }
                    } catch (Exception e) {
                    }
                    list = decorList; // results = decors
                }
                // The result is always delivered on the main looper, including the null case.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new DispatchTask(28, decorCallback, list));
                return;
            // Reads the icon info JSON. A non-empty string is applied with the callback passed
            // along, and a null or empty one posts an ErrorReportAction. Any exception posts a
            // RetryWorkTask carrying it. Both error paths go through applyTask.handler.
            case 27:
                IconPackApplyTask applyTask = (IconPackApplyTask) this.callback;
                IconLoadCallback iconCallback = (IconLoadCallback) this.argument;
                Handler handler = applyTask.handler;
                try {
                    String json = applyTask.getIconsInfo();
                    if (!TextUtils.isEmpty(json)) {
                        applyTask.applyIcons(json, iconCallback);
                    } else {
                        handler.post(new ErrorReportAction(28,iconCallback));
                    }
                } catch (Exception e) {
                    Log.e("IconPackManager", "Error loading default data", e);
                    handler.post(new RetryWorkTask(2, iconCallback, e));
                }
                return;
            // Hands a successful response to the request's callback. If the callback throws, the
            // exception goes to onCallbackException instead of propagating. finish() and the
            // decrement of the engine's active request count run in both cases, which keeps the
            // count balanced.
            case 28: // SUCCESS ---------------------
                RequestFailureTask failureTask = (RequestFailureTask) this.callback;
                UrlResponseInfo responseInfo = (UrlResponseInfo) this.argument;
                UploadRequest request = failureTask.request;
                try {
                    failureTask.callback.onSucceeded(request, responseInfo);
                } catch (Exception e) {
                    UploadRequest.onCallbackException(request, "onSucceded", e);
                }
                failureTask.finish();
                request.engine.activeRequestCount.decrementAndGet();
                return;
        }
    }
}
