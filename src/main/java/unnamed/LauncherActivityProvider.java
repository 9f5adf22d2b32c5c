/*
 * Supplies launcher activities from the PackageManager. queryLauncherItems lists every activity
 * matching MAIN with the LAUNCHER category, and resolveItem resolves a single intent; both wrap
 * each result as a ResolvedAppActivity and ignore the user argument. snapshotItems returns a copy
 * of items made under the object's lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class LauncherActivityProvider extends AppActivitySource {
    public PackageManager packageManager;
    public Context context;
    public ArrayList items;

    public LauncherActivityProvider(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.items = new ArrayList();
    }

    @Override
    public final AppActivityEntry resolveItem(Intent intent, UserSpec user) {
        ResolveInfo resolveActivity = this.packageManager.resolveActivity(intent, 0);
        if (resolveActivity != null) {
            return new ResolvedAppActivity(this.context, resolveActivity);
        }
        // null when no activity handles the intent.
        return null;
    }

    public final synchronized ArrayList snapshotItems() {
        return new ArrayList(this.items);
    }

    @Override
    public final List queryLauncherItems(UserSpec user) {
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        // A null package means activities from every installed package are matched.
        intent.setPackage(null);
        List<ResolveInfo> resolveInfos = this.packageManager.queryIntentActivities(intent, 0);
        ArrayList activities = new ArrayList(resolveInfos.size());
        for (ResolveInfo resolveInfo : resolveInfos) {
            activities.add(new ResolvedAppActivity(this.context, resolveInfo));
        }
        return activities;
    }
}
