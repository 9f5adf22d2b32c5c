package com.google.android.material.datepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;

import java.util.LinkedHashSet;

import unnamed.ClickDispatcher;
import unnamed.ViewActionListener;

/**
 * Stand-in for Material's MaterialDatePicker under the obfuscated name the app calls (n): its cancel
 * button runs the negative-button listeners (b) and dismisses the picker (h); its header toggle (y)
 * switches the input mode (n: 0 calendar, 1 text), shown again by l(); the confirm button (A) is
 * enabled once the selection (i()) is complete.
 */
public class n extends DialogFragment {
    public final LinkedHashSet<View.OnClickListener> b = new LinkedHashSet<>();
    public final Selector selector = new Selector();
    public Button A;
    public CheckableImageButton y;
    public int n;
    private FrameLayout content;

    /** Stand-in for the picker's date selector: the date picked so far. */
    public static class Selector {
        public Long selection;

        public boolean v() {
            return selection != null;
        }
    }

    public boolean addOnNegativeButtonClickListener(View.OnClickListener listener) {
        return b.add(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button cancel = new Button(requireContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new ViewActionListener(15, this));
        y = new CheckableImageButton(requireContext());
        y.setOnClickListener(new ClickDispatcher(16, this));
        A = new Button(requireContext());
        A.setText(android.R.string.ok);
        // Always off at first here, whereas Material enables it at once if the selector already
        // holds a complete selection.
        A.setEnabled(false);
        content = new FrameLayout(requireContext());
        l();
        LinearLayout root = new LinearLayout(requireContext());
        root.addView(cancel);
        root.addView(y);
        root.addView(A);
        root.addView(content);
        return root;
    }

    public Selector i() {
        return selector;
    }

    public void m(CheckableImageButton toggle) {
        toggle.setContentDescription(getString(n == 1 ? R.string.mtrl_picker_toggle_to_calendar_input_mode : R.string.mtrl_picker_toggle_to_text_input_mode));
    }

    public void l() {
        content.removeAllViews();
        // Plain platform widgets here, whereas Material swaps in its own calendar or text-input
        // fragment for the mode.
        content.addView(n == 1 ? new EditText(requireContext()) : new CalendarView(requireContext()));
    }

    public void h(boolean allowStateLoss, boolean fromOnDismiss, boolean immediate) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
