package com.widgetbox.lib.framewidget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.FrameItem;
import unnamed.FrameItemClickHelper;
import unnamed.ViewActionListener;

/** The frame widget's editor: a click on the photo slot picks a new photo from the album. */
public class FrameEditActivity extends Activity {
    public final FrameItem frameItem = new FrameItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView slot = new ImageView(this);
        slot.setOnClickListener(new ViewActionListener(11, new FrameItemClickHelper(this, frameItem)));
        setContentView(slot);
    }

    public void selectIconFromAlbum() {
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
    }
}
