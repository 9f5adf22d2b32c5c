/*
 * onCreate builds a square mask of side "mask_size" (200 when the extra is missing): opaque black,
 * with a circle cleared in the middle. It also creates a ShapeBoundsDetector of the same side. The
 * screen is a column of pick, confirm and cancel buttons above a CropView of the mask's size, and
 * the intent's photo is decoded into that view. Each button gets a ViewActionListener with kind 19
 * and this activity; the buttons differ only by id and text. pickPhoto and onActivityResult let
 * the user replace the photo.
 */
package com.widgetbox.lib.framewidget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.R;

import java.io.IOException;
import java.io.InputStream;

import unnamed.ShapeBoundsDetector;
import unnamed.ViewActionListener;

/**
 * Crops the photo of a frame widget to the frame's shape. The photo comes as the intent's data; the
 * "mask_size" extra is the side of the square frame, whose mask is opaque outside a round hole.
 */
public class NewCropPhotoActivity extends Activity {
    public Bitmap sourceBitmap;
    /**
     * ARGB_8888, so the cleared circle can be fully transparent.
     */
    public Bitmap maskBitmap;
    public Bitmap croppedBitmap;
    public Bitmap overlayBitmap;
    public Bitmap resultBitmap;
    public CropView cropView;
    public ShapeBoundsDetector shapeDetector;
    public boolean skipTrim;
    /**
     * The uri last passed to setPhoto, recorded even when decoding it fails.
     */
    public Uri photoUri;

    /** Shows the photo; its bitmap is what the view shows. */
    public static class CropView extends ImageView {
        public CropView(Activity activity) {
            super(activity);
        }

        /**
         * Draws the view, with its background and image, into a new bitmap of its current size;
         * before layout the size is 0, so it returns null.
         */
        public Bitmap getSurfaceViewBitmap() {
            if (getWidth() <= 0 || getHeight() <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int size = getIntent().getIntExtra("mask_size", 200);
        maskBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Paints the whole mask opaque black before the hole is cut.
        maskBitmap.eraseColor(Color.BLACK);
        Paint hole = new Paint(Paint.ANTI_ALIAS_FLAG);
        hole.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // CLEAR sets alpha to zero inside the circle; for example, a 200 mask keeps opaque corners
        // around a transparent disc of radius 100 centred at (100, 100).
        new Canvas(maskBitmap).drawCircle(size / 2f, size / 2f, size / 2f, hole);
        shapeDetector = new ShapeBoundsDetector(size);
        cropView = new CropView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(button(R.id.crop_pick_photo, R.string.crop_pick_photo));
        root.addView(button(R.id.crop_confirm, R.string.crop_confirm));
        root.addView(button(0, android.R.string.cancel));
        // Added at size by size pixels, so the view matches the mask one to one.
        root.addView(cropView, size, size);
        setContentView(root);
        setPhoto(getIntent().getData());
    }

    private Button button(int id, int text) {
        Button button = new Button(this);
        // Cancel gets id 0.
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(new ViewActionListener(19, this));
        return button;
    }

    private void setPhoto(Uri uri) {
        photoUri = uri;
        // try-with-resources closes the stream; a stream that is not an image makes decodeStream
        // return null, which leaves the view empty.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            cropView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException | RuntimeException e) {
            cropView.setImageBitmap(null);
        }
    }

    /** Lets the user pick another photo from the album. */
    public void pickPhoto() {
        // Uses request code 1, but onActivityResult does not check the code, so any successful
        // result with data replaces the photo.
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a uri, keeps the current photo.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            setPhoto(data.getData());
        }
    }
}
