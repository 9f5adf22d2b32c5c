/*
 * A dialog whose only content is one button. action must be set before the dialog is first shown,
 * because onCreate copies it to the button once and later changes are not picked up.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.welrovan.os14.launcher.R;

/** Offers to unlock a prime theme by watching a reward ad; action runs when the user agrees. */
public class UnlockDialog extends Dialog {
    public View.OnClickListener action;

    public UnlockDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button watch = new Button(getContext());
        watch.setText(R.string.unlock_watch_ad);
        watch.setOnClickListener(action);
        setContentView(watch);
    }
}
