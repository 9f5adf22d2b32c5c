package com.google.android.material.datepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashSet;

import unnamed.ViewActionListener;

/**
 * Stand-in for Material's MaterialDatePicker under the obfuscated name the app calls (n): its cancel
 * button runs the negative-button listeners (b) and dismisses the picker (h).
 */
public class n extends DialogFragment {
    public final LinkedHashSet<View.OnClickListener> b = new LinkedHashSet<>();

    public boolean addOnNegativeButtonClickListener(View.OnClickListener listener) {
        return b.add(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button cancel = new Button(requireContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new ViewActionListener(15, this));
        return cancel;
    }

    public void h(boolean allowStateLoss, boolean fromOnDismiss, boolean immediate) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
