package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A list of the launchable apps with a button that reloads it. */
public class ListRefresher extends LinearLayout {
    public final Button refreshButton;
    public final LinearLayout list;

    public ListRefresher(Context context) {
        super(context);
        setOrientation(VERTICAL);
        refreshButton = new Button(context);
        refreshButton.setText("Refresh");
        list = new LinearLayout(context);
        list.setOrientation(VERTICAL);
        addView(refreshButton);
        addView(list);
        refresh();
    }

    public void refresh() {
        list.removeAllViews();
        PackageManager pm = getContext().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            TextView row = new TextView(getContext());
            row.setText(info.loadLabel(pm));
            list.addView(row);
        }
    }
}
