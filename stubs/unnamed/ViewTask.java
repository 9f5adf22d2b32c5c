package unnamed;

import android.view.View;

/** Stand-in for the floating action menu's reveal task (a renamed internal): kind 18 shows an item button. */
public class ViewTask implements Runnable {
    public final int kind;
    public final View view;

    public ViewTask(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
    }
}
