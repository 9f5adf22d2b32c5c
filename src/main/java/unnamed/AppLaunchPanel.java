/*
 * Binds each child of a slot container to a stored app. The constructor numbers the slots by
 * index, restores each saved component from the default preferences and gives every slot the same
 * kind of click listener. showAppPicker() opens the chooser for clickedViewId, which must hold the
 * slot id before the call. setApp() takes the returned intent, resolves it through the launcher's
 * app provider, saves the app for that slot and redraws the slot.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.liblauncher.compat.ComponentKey;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.select.activities.ChoseAppsActivity;

/**
 * A row of app slots. Mode 1 launches a slot's app, or picks one for an empty slot; mode 0 (editing)
 * always picks. A slot's id is its index; its app is kept in the preferences as "launch_panel_" and its index,
 * and a filled slot shows its app's icon.
 */
public class AppLaunchPanel {
    public static final int REQUEST_PICK = 26;
    public final Context context;
    private final ViewGroup slots;
    public int mode = 1;
    public int clickedViewId;

    public AppLaunchPanel(Context context, ViewGroup slots) {
        this.context = context;
        this.slots = slots;
        for (int i = 0; i < slots.getChildCount(); i++) {
            View slot = slots.getChildAt(i);
            // The id equals the child index, which the "launch_panel_" key and getChildAt(slot) in
            // setApp both rely on.
            slot.setId(i);
            String app = AppUtils.getPrefs(context).getString("launch_panel_" + i, null);
            if (app != null) {
                // A saved value is a flattened ComponentName string, turned back into a component
                // here.
                show(slot, ComponentName.unflattenFromString(app));
            }
            // Each slot gets its own kind-3 ViewActionListener holding this panel.
            slot.setOnClickListener(new ViewActionListener(3, this));
        }
    }

    public void showAppPicker() {
        ((Activity) context).startActivityForResult(new Intent(context, ChoseAppsActivity.class).putExtra("slot_id", clickedViewId), REQUEST_PICK);
    }

    /** Keeps the app that the chooser handed back for its slot, as the launcher resolves it; the slot then starts it. */
    public void setApp(Intent picked) {
        // Resolution goes through the launcher model, so context must be the Launcher activity,
        // and the result is cast to ResolvedAppActivity.
        ResolvedAppActivity app = (ResolvedAppActivity) ((Launcher) context).mModel.mAppProvider.resolveItem(picked, new UserSpec());
        ComponentName component = new ComponentName(app.resolveInfo.activityInfo.packageName, app.resolveInfo.activityInfo.name);
        // The slot comes back in the same "slot_id" extra that showAppPicker put on the chooser
        // intent.
        int slot = picked.getIntExtra("slot_id", -1);
        // Saved before the redraw, so the constructor's restore loop brings the app back after a
        // restart.
        AppUtils.getPrefs(context).edit().putString("launch_panel_" + slot, component.flattenToString()).apply();
        show(slots.getChildAt(slot), component);
    }

    /** The slot starts the app and shows its icon. */
    private void show(View slot, ComponentName app) {
        slot.setTag(new ComponentKey(app));
        // SwitchTask kind 8 runs inline on the calling thread, given the slot and its icon.
        new SwitchTask(8, slot, IconCache.getIcon(context, app)).run();
    }
}
