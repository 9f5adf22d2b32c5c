/*
 * On dismissal it starts a new plain thread that runs a ThemeLoadRunnable for the target. The load
 * therefore stays off the main thread, and the target must be a NewThemeTabActivity or the cast
 * throws.
 */
package unnamed;

import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;

/** Kind 1: when the tag popup closes, the new-themes tab reloads its themes for the selected tags. */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final int kind;
    private final Object target;

    public PopupDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss() {
        new Thread(new ThemeLoadRunnable((NewThemeTabActivity) target, true, 0)).start();
    }
}
