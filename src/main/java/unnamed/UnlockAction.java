/*
 * Closes the offer dialog first, then shows the reward ad. Its reward callback marks the activity
 * unlocked and starts the download.
 */
package unnamed;

import android.app.Application;
import android.view.View;

import com.welrovan.theme.store.ThemeDownloadActivity;

/** Kind 1: shows the reward ad; when it grants its reward, the theme is unlocked and downloads. */
public class UnlockAction implements View.OnClickListener {
    private final ThemeDownloadActivity activity;
    private final RewardAd rewardAd;
    private final UnlockDialog dialog;

    public UnlockAction(ThemeDownloadActivity activity, Application application, RewardAd rewardAd, UnlockDialog dialog, int kind) {
        this.activity = activity;
        this.rewardAd = rewardAd;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        rewardAd.show(activity, () -> {
            // unlocked is set before download is called, so download already sees the theme as
            // unlocked.
            activity.unlocked = true;
            activity.download();
        });
    }
}
