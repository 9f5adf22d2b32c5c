package com.welrovan.os14.widget.rahmen;

import android.app.Activity;

/** Picks the photo of the photo widget given by the "widget_id" extra. */
public class SelectPhotoHideActivity extends Activity {
}
