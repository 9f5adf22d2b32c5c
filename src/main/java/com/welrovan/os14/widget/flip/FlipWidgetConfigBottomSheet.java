/*
 * Builds a sheet with a seconds check box and a done control built with this sheet, then posts a
 * task that carries a new LauncherModel. The static helpers take the sheet as an argument:
 * currentConfig reads the box, applyConfig writes its value to the default preferences, close
 * dismisses the sheet, and onModelReady stores the model.
 */
package com.welrovan.os14.widget.flip;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welrovan.os14.launcher.LauncherModel;

import unnamed.DispatchTask;
import unnamed.FlipWidgetConfigHolder;

/** The flip clock widget's settings: whether it shows seconds; its done button applies them. */
public class FlipWidgetConfigBottomSheet extends BottomSheetDialogFragment {
    public CheckBox secondsBox;
    public FlipWidgetConfigHolder doneButton;
    /** The launcher's model, once loaded: the apps the widget can open. */
    public LauncherModel model;

    public static void onModelReady(FlipWidgetConfigBottomSheet sheet, LauncherModel model) {
        sheet.model = model;
    }

    public static boolean currentConfig(FlipWidgetConfigBottomSheet sheet) {
        return sheet.secondsBox.isChecked();
    }

    public static void applyConfig(FlipWidgetConfigBottomSheet sheet, boolean showSeconds) {
        // Stored under "flip_show_seconds". apply writes in the background, so the value is in
        // memory at once and on disk later. The sheet must be attached, as requireContext throws
        // otherwise.
        PreferenceManager.getDefaultSharedPreferences(sheet.requireContext()).edit().putBoolean("flip_show_seconds", showSeconds).apply();
    }

    public static void close(FlipWidgetConfigBottomSheet sheet) {
        sheet.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The box starts unchecked; nothing here reads the stored value into it.
        secondsBox = new CheckBox(requireContext());
        secondsBox.setText("Show seconds");
        doneButton = new FlipWidgetConfigHolder(this);
        LinearLayout root = new LinearLayout(requireContext());
        root.addView(secondsBox);
        root.addView(doneButton);
        // Posted, so it runs after the view has been returned and attached.
        root.post(new DispatchTask(19, this, new LauncherModel(requireContext())));
        return root;
    }
}
