/*
 * Runs one of several background jobs picked by kind, with first and second as its inputs, and
 * returns the job's result from call. Kind 0 loads an image from a content Uri for a PhotoView,
 * shrinks it to at most 512 pixels per side, saves it as a PNG in the external cache and posts the
 * bitmap back. Kind 1 settles a work item's stored state after a run and answers whether it should
 * be rescheduled. Other kinds hand second to a call on first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.work.Data;
import androidx.work.WorkInfo.State;

import com.welrovan.cmnwidgetsdk.bean.ViewInfo;

import java.util.Objects;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int kind;
    /**
     * Their expected classes depend on kind; a mismatch throws ClassCastException in call.
     */
    public final Object first, second;

    public TaskCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        int which = kind;
        Object firstArg = first;
        Object secondArg = second;
        switch (which) {
            case 0:
                PhotoView photoView = (PhotoView) firstArg;
                Uri uri = (Uri) secondArg;
                // Returned on every path of this job, including decode failure and caught
                // exceptions; results reach the view only through posted tasks.
                kotlin.Unit taskResult = kotlin.Unit.INSTANCE;
                try {
                    Bitmap bitmap = null;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass reads only the dimensions, so no pixel memory is allocated;
                    // that stream is closed and a fresh one opened for the real decode.
                    options.inJustDecodeBounds = true;
                    InputStream inputStream = photoView.getContext().getContentResolver().openInputStream(uri);
                    if (inputStream != null) {
                        try {
                            BitmapFactory.decodeStream(inputStream, null, options);
                        } catch (Throwable t) {
                            // On failure the stream is closed through closeFinally, which keeps
                            // the original error primary, and the error is rethrown.
                            kotlin.io.CloseableKt.closeFinally(inputStream, t);
                            throw t;
                        }
                        inputStream.close();
                    }
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    kotlin.Triple sampleSize;
                    if (outWidth > 0 && outHeight > 0) {
                        // halve the image until both sides fit within 512 pixels
                        int inSampleSize = 1;
                        // For 2000 by 1500 the loop tries 1 (2000 too wide), then 2 (1000 still
                        // too wide), then 4 (500 by 375), and stops at 4.
                        while (outWidth / inSampleSize > 512 || outHeight / inSampleSize > 512) {
                            inSampleSize *= 2;
                        }
                        sampleSize = new kotlin.Triple(outWidth, outHeight, inSampleSize);
                    } else {
                        // Unknown or zero dimensions fall back to sample size 1 and a full-size
                        // decode.
                        sampleSize = new kotlin.Triple(0, 0, 1);
                    }
                    int intValue = ((Number) sampleSize.getThird()).intValue();
                    if (intValue > 1) {
                        BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
                        sampledOptions.inSampleSize = intValue;
                        // RGB_565 stores two bytes per pixel instead of four and drops alpha,
                        // halving memory for the sampled image.
                        sampledOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                        InputStream sampledStream = photoView.getContext().getContentResolver().openInputStream(uri);
                        if (sampledStream != null) {
                            try {
                                bitmap = BitmapFactory.decodeStream(sampledStream, null, sampledOptions);
                            } catch (Throwable t) {
                                kotlin.io.CloseableKt.closeFinally(sampledStream, t);
                                throw t;
                            }
                            sampledStream.close();
                        }
                    } else {
                        InputStream fullStream = photoView.getContext().getContentResolver().openInputStream(uri);
                        if (fullStream != null) {
                            try {
                                bitmap = BitmapFactory.decodeStream(fullStream);
                            } catch (Throwable t) {
                                kotlin.io.CloseableKt.closeFinally(fullStream, t);
                                throw t;
                            }
                            fullStream.close();
                        }
                    }
                    // A null bitmap is only logged; unlike the exception path, no error task is
                    // posted.
                    if (bitmap == null) {
                        Log.e("GalleryPhotoView", "Failed to decode bitmap from uri");
                    } else {
                        // Any bitmap still above 512 on a side, such as a full decode after
                        // unknown bounds, is scaled so its longer side is 512: 1024 by 768 uses
                        // scale 0.5 and becomes 512 by 384.
                        if (bitmap.getWidth() > 512 || bitmap.getHeight() > 512) {
                            float scale = 512.0f / Math.max(bitmap.getWidth(), bitmap.getHeight());
                            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(
                                    bitmap,
                                    (int) (bitmap.getWidth() * scale),
                                    (int) (bitmap.getHeight() * scale),
                                    true
                            );
                            // createScaledBitmap can return the same bitmap, which must not be
                            // recycled; only a distinct original is freed.
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(createScaledBitmap, bitmap)) {
                                bitmap.recycle();
                            }
                            bitmap = createScaledBitmap;
                        }
                        bitmap.getClass();

                        String key = photoView.widgetId;
                        ViewInfo viewInfo = photoView.viewInfo;
                        String viewId = null;
                        if (viewInfo != null) {
                            viewId = viewInfo.getView_id();
                        }
                        // A null viewInfo or view id puts the text "null" in the name, as in
                        // photo_w1_null.png, so each widget and view pair maps to one fixed name.
                        String fileName = "photo_" + key + "_" + viewId + ".png";

                        File file = new File(photoView.getContext().getExternalCacheDir(), "compose_widget_cache");
                        file.mkdirs();
                        File imageFile = new File(file, fileName);
                        String absolutePath = imageFile.getAbsolutePath();
                        absolutePath.getClass();
                        IconPackFiles.saveBitmap(absolutePath, bitmap);
                        // The bitmap is posted to the view with DispatchTask code 25 only after
                        // the save call returned.
                        ThreadUtils.post(new DispatchTask(25, photoView, bitmap));
                    }
                } catch (Exception e) {
                    Log.e("GalleryPhotoView", "Failed to save image: " + e.getMessage());
                    // Any exception in this job, including a failed stream open, is logged and an
                    // ErrorReportAction is posted for the view.
                    ThreadUtils.post(new ErrorReportAction(26, photoView));
                }
                return taskResult;
            case 1:
                // First is the ExecutionOutcome and second the WorkRunner; the result is a Boolean
                // telling whether to reschedule, or null for an unknown outcome.
                WorkRunner workRunner = (WorkRunner) secondArg;
                boolean reschedule;
                WorkerRecord workerRecord = workRunner.workSpec;
                ExecutionOutcome outcome = (ExecutionOutcome) firstArg;
                String workId = workRunner.workId;
                WorkStateDao stateDao = workRunner.stateDao;
                if (outcome instanceof FinishedOutcome) {
                    WorkResult result = ((FinishedOutcome) outcome).result;
                    State state = stateDao.getState(workId);
                    WorkProgressDao progressDao = workRunner.database.progressDao();
                    // Runs for every finished outcome before the state checks, even when the
                    // stored state is missing or already final.
                    DbUtils.runInTransaction(progressDao.database, false, true, new IdQuery(workId, 3));
                    if (state == null) {
                        reschedule = false;
                    } else if (state == State.RUNNING) {
                        if (result instanceof SuccessResult) {
                            WorkLogger.get().getClass();
                            // Periodic work takes resetPeriodicWork on success just as on failure,
                            // and never reaches SUCCEEDED here.
                            if (workerRecord.isPeriodic()) {
                                workRunner.resetPeriodicWork();
                                reschedule = false;
                            } else {
                                stateDao.setState(State.SUCCEEDED, workId);
                                Data output = ((SuccessResult) result).output;
                                output.getClass();
                                // The output is stored only after the state is set to SUCCEEDED,
                                // in its own transaction.
                                DbUtils.runInTransaction(stateDao.database, false, true, new OutputQuery(3, output, workId));
                                workRunner.clock.getClass();
                                // Read once so every dependent released below gets the same
                                // enqueue time.
                                long currentTimeMillis = System.currentTimeMillis();
                                DependencyDao dependencyDao = workRunner.dependencyDao;
                                for (String dependentId : (List<String>) dependencyDao.getDependents(workId)) {
                                    // A dependent is enqueued only when it is BLOCKED and the
                                    // IdQuery with code 1 returns true for it; the rest stay as
                                    // they are.
                                    if (stateDao.getState(dependentId) == State.BLOCKED && (Boolean) DbUtils.runInTransaction(dependencyDao.database, true, false, new IdQuery(dependentId, 1))) {
                                        WorkLogger.get().getClass();
                                        stateDao.setState(State.ENQUEUED, dependentId);
                                        stateDao.setLastEnqueueTime(currentTimeMillis, dependentId);
                                    }
                                }
                                reschedule = false;
                            }
                        } else if (result instanceof RetryResult) {
                            WorkLogger.get().getClass();
                            workRunner.finishWithStatus(-256);
                            reschedule = true;
                        } else {
                            WorkLogger.get().getClass();
                            if (workerRecord.isPeriodic()) {
                                workRunner.resetPeriodicWork();
                                reschedule = false;
                            } else {
                                workRunner.setFailed(result);
                                reschedule = false;
                            }
                        }
                    } else if (!state.isFinished()) {
                        // The stored state is neither RUNNING nor final, so the run ends with
                        // status -512 and is rescheduled; a final state gives false with no
                        // change.
                        workRunner.finishWithStatus(-512);
                        reschedule = true;
                    } else {
                        reschedule = false;
                    }
                } else if (outcome instanceof FailedOutcome) {
                    // A failed outcome is recorded as failed whatever the stored state.
                    workRunner.setFailed(((FailedOutcome) outcome).result);
                    reschedule = false;
                } else if (outcome instanceof StoppedOutcome) {
                    int stopReason = ((StoppedOutcome) outcome).stopReason;
                    // areEqual against TRUE treats a null stopRequested as no request.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(workerRecord.stopRequested, Boolean.TRUE)) {
                        WorkLogger.get().getClass();
                        workRunner.finishWithStatus(stopReason);
                        reschedule = true;
                    } else {
                        State currentState = stateDao.getState(workId);
                        if (currentState != null && !currentState.isFinished()) {
                            WorkLogger logger = WorkLogger.get();
                            currentState.toString();
                            logger.getClass();
                            // An unrequested stop of unfinished work returns it to ENQUEUED with
                            // the stop reason and schedule time -1, then asks for rescheduling.
                            stateDao.setState(State.ENQUEUED, workId);
                            stateDao.setStopReason(stopReason, workId);
                            stateDao.setScheduleTime(-1L, workId);
                            reschedule = true;
                        } else {
                            WorkLogger logger = WorkLogger.get();
                            Objects.toString(currentState);
                            logger.getClass();
                            reschedule = false;
                        }
                    }
                } else {
                    // Any other outcome class goes to noMatchingBranch; null is returned if that
                    // call comes back.
                    Failures.noMatchingBranch();
                    return null;
                }
                return reschedule;
            case 2:
                // Kind 2 passes the Context in second to a call on first and returns its result.
                ads_mobile_sdk.i03 contextTask = (ads_mobile_sdk.i03) firstArg;
                Context context = (Context) secondArg;
                return contextTask.b(context);
            default:
                // Every other kind does the same with the two ads_mobile_sdk objects.
                ads_mobile_sdk.s43 task = (ads_mobile_sdk.s43) firstArg;
                ads_mobile_sdk.x7 input = (ads_mobile_sdk.x7) secondArg;
                return task.b(input);
        }
    }
}
