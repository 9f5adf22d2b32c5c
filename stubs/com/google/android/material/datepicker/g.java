package com.google.android.material.datepicker;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;

import unnamed.DispatchTask;

/** Stand-in for Material's DateFormatTextWatcher (obfuscated g): a second after a typed date that the format (c) can't parse, the field (a) shows the error. */
public class g implements TextWatcher {
    public final TextInputLayout a;
    public final DateFormat c;
    public boolean dateValid = true;
    private Runnable setErrorCallback;

    public g(TextInputLayout layout, DateFormat format) {
        a = layout;
        c = format;
        c.setLenient(false);
    }

    /** The typed date is invalid. */
    public void a() {
        dateValid = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        a.removeCallbacks(setErrorCallback);
        a.setError(null);
        try {
            // Any parsable date counts as valid here, whereas Material's watcher also checks it
            // against the calendar constraints' validator and bounds.
            c.parse(s.toString());
            dateValid = true;
        } catch (ParseException e) {
            setErrorCallback = new DispatchTask(15, this, s.toString());
            a.postDelayed(setErrorCallback, 1000);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
