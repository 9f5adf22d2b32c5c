package com.widgetbox.lib.framewidget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.FrameContainerView;
import unnamed.FrameItem;
import unnamed.FrameItemClickHelper;
import unnamed.ViewActionListener;
import unnamed.ViewClickDispatcher;

/**
 * The frame widget's editor: a click on the photo slot picks a new photo from the album; the save
 * button saves the framed picture to the frame's file, showing its progress meanwhile.
 */
public class FrameEditActivity extends Activity {
    public final FrameItem frameItem = new FrameItem();
    private final Binding binding = new Binding();
    private FrameContainerView frameView;

    public static class Binding {
        public View progressLayout;
        public TextView progressText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView slot = new ImageView(this);
        slot.setOnClickListener(new ViewActionListener(11, new FrameItemClickHelper(this, frameItem)));
        setContentView(slot);
        frameView = new FrameContainerView(this);
        frameView.framePath = getFileStreamPath("frame.png").getPath();
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(new ViewClickDispatcher(9, this));
        binding.progressText = new TextView(this);
        binding.progressLayout = binding.progressText;
        binding.progressLayout.setVisibility(View.GONE);
        LinearLayout editor = new LinearLayout(this);
        editor.addView(frameView);
        editor.addView(save);
        editor.addView(binding.progressLayout);
        addContentView(editor, new LinearLayout.LayoutParams(-1, -2));
    }

    public FrameContainerView getFrameView() {
        return frameView;
    }

    public Binding getBinding() {
        return binding;
    }

    public void selectIconFromAlbum() {
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
    }
}
