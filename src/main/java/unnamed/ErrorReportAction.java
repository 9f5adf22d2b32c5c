/*
 * A Runnable whose run picks its branch by kind and casts target to the matching type.
 */
package unnamed;

import android.widget.Toast;

import com.welrovan.os14.launcher.R;

/** Reports a failure to its target, picked by kind: 26 a compose widget photo that could not be read, 28 an icon pack with no icons. */
public final class ErrorReportAction implements Runnable {
    private final int kind;
    private final Object target;

    public ErrorReportAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Every kind other than 26 takes the else branch, which passes null as the exception, so
        // onError must accept null.
        if (kind == 26) {
            PhotoView view = (PhotoView) target;
            // Target must be a PhotoView here; the toast uses its context.
            Toast.makeText(view.getContext(), R.string.photo_load_failed, Toast.LENGTH_SHORT).show();
        } else {
            ((IconLoadCallback) target).onError(null);
        }
    }
}
