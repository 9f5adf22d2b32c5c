/*
 * A button that carries a numeric state and a DownloadClickListener, both set by its owner. Every
 * click is handed to a ViewActionListener built with this button.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import unnamed.DownloadClickListener;
import unnamed.ViewActionListener;

/** The download screen's button: state 0 not downloaded, 1 downloading, 2 downloaded (apply). */
public class DownLoadButton extends AppCompatButton {
    public DownloadClickListener listener;
    /**
     * Never changed in this class; the owning screen sets it along with the text.
     */
    public int state;

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ViewActionListener(7, this));
    }
}
