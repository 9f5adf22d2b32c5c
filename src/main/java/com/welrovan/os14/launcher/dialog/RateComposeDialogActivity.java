package com.welrovan.os14.launcher.dialog;

import android.app.Activity;

/** Asks the user to rate the app. */
public class RateComposeDialogActivity extends Activity {
}
