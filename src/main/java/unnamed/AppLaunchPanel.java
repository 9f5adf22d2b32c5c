package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.liblauncher.compat.ComponentKey;
import com.welrovan.select.activities.ChoseAppsActivity;

/**
 * A row of app slots. Mode 1 launches a slot's app, or picks one for an empty slot; mode 0 (editing)
 * always picks. A slot's app is kept in the preferences as "launch_panel_" and its index.
 */
public class AppLaunchPanel {
    public final Context context;
    public int mode = 1;
    public int clickedViewId;

    public AppLaunchPanel(Context context, ViewGroup slots) {
        this.context = context;
        for (int i = 0; i < slots.getChildCount(); i++) {
            View slot = slots.getChildAt(i);
            String app = AppUtils.getPrefs(context).getString("launch_panel_" + i, null);
            slot.setTag(app == null ? null : new ComponentKey(ComponentName.unflattenFromString(app)));
            slot.setOnClickListener(new ViewActionListener(3, this));
        }
    }

    public void showAppPicker() {
        context.startActivity(new Intent(context, ChoseAppsActivity.class).putExtra("slot_id", clickedViewId));
    }
}
