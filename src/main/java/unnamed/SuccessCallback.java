/*
 * onSuccess posts a short icon_mask_applied toast to the main looper, so it can be called from any
 * thread. It takes the toast's context from target, which must be an IconMaskController or the
 * cast throws.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welrovan.os14.launcher.R;

/** Told when a change has been applied; kind 2: the icon shape screen says the shape is applied. */
public class SuccessCallback {
    public final int kind;
    public final Object target;

    public SuccessCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onSuccess() {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(((IconMaskController) target).context, R.string.icon_mask_applied, Toast.LENGTH_SHORT).show());
    }
}
