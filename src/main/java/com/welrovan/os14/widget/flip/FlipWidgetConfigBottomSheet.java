package com.welrovan.os14.widget.flip;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.FlipWidgetConfigHolder;

/** The flip clock widget's settings: whether it shows seconds and a 24-hour clock; "Done" applies them. */
public class FlipWidgetConfigBottomSheet extends BottomSheetDialogFragment {
    public FlipWidgetConfigHolder holder;

    public static Bundle currentConfig(FlipWidgetConfigBottomSheet sheet) {
        Bundle config = new Bundle();
        config.putBoolean("flip_show_seconds", sheet.holder.secondsBox.isChecked());
        config.putBoolean("flip_24_hour", sheet.holder.hour24Box.isChecked());
        return config;
    }

    public static void applyConfig(FlipWidgetConfigBottomSheet sheet, Bundle config) {
        PreferenceManager.getDefaultSharedPreferences(sheet.requireContext()).edit()
                .putBoolean("flip_show_seconds", config.getBoolean("flip_show_seconds"))
                .putBoolean("flip_24_hour", config.getBoolean("flip_24_hour")).apply();
    }

    public static void close(FlipWidgetConfigBottomSheet sheet) {
        sheet.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = new FlipWidgetConfigHolder(this);
        return holder.root;
    }
}
