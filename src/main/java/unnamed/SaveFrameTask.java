/*
 * Works in two steps: the constructor draws the content view into an ARGB bitmap, and run
 * compresses that bitmap to frameView.framePath. run logs write failures, then posts a
 * CallbackTask of kind 23 carrying the done task and the add-image views through the frame view's
 * own queue.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Saves the frame's content as a PNG to its framePath: the picture is drawn when the task is made (on
 * the main thread), written when it runs; then the main thread runs the done task and shows the "+" again.
 */
public class SaveFrameTask implements Runnable {
    private final FrameContainerView frameView;
    private final Bitmap bitmap;
    private final CallbackTask doneTask;
    private final ArrayList addImageViews;

    public SaveFrameTask(FrameContainerView frameView, View content, CallbackTask doneTask, ArrayList addImageViews) {
        this.frameView = frameView;
        this.doneTask = doneTask;
        this.addImageViews = addImageViews;
        // Math.max(1, …) stops a view with zero width or height from making createBitmap throw;
        // such a view gives a 1-pixel-wide or 1-pixel-high image.
        bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, content.getHeight()), Bitmap.Config.ARGB_8888);
        // Drawing here, not in run, takes the picture on the thread that owns the view and as the
        // view looks now.
        content.draw(new Canvas(bitmap));
    }

    @Override
    public void run() {
        // try-with-resources closes the stream even when compress or the write fails.
        try (FileOutputStream out = new FileOutputStream(frameView.framePath)) {
            // PNG is lossless, so Bitmap.compress ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            android.util.Log.e("SaveFrameTask", "Failed to save the frame", e);
        }
        // The done task is posted even after a failed write, so the caller always gets its
        // callback.
        frameView.post(new CallbackTask(23, doneTask, addImageViews));
    }
}
