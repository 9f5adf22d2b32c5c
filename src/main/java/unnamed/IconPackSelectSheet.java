/*
 * Builds a bottom sheet in code with one tappable text row per package. This app's own package
 * comes first, followed by every package that has an activity for the org.adw.launcher.THEMES
 * action. A tap passes the package name to the listener and then dismisses the sheet.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/** Lists the installed icon packs (and the launcher's own icons first) and hands the picked package to the listener. */
public class IconPackSelectSheet extends BottomSheetDialogFragment {
    public IconPackSelectCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> packages = new ArrayList<>();
        // Because this package is added unconditionally, the list is never empty, even when no
        // icon packs are installed.
        packages.add(requireContext().getPackageName());
        // Duplicates are not removed, so a package with several matching activities appears once
        // for each.
        for (ResolveInfo info : requireContext().getPackageManager().queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0)) {
            packages.add(info.activityInfo.packageName);
        }
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (String pkg : packages) {
            TextView row = new TextView(requireContext());
            row.setText(pkg);
            row.setOnClickListener(v -> {
                // listener must be set before the first tap, or this throws NullPointerException;
                // the sheet is dismissed only after the listener returns.
                listener.onIconPackSelected(pkg);
                dismiss();
            });
            list.addView(row);
        }
        return list;
    }
}
