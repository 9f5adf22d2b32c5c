package com.google.android.material.datepicker;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;

/**
 * Stand-in for Material's DateFormatTextWatcher under the obfuscated name the app calls (g): it
 * checks the date typed in a text field (a) against the date format (c); a second after a date that
 * does not parse, the field shows the format error and a() marks the date invalid.
 */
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
            c.parse(s.toString());
            dateValid = true;
        } catch (ParseException e) {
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
