package com.widgetbox.lib.framewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

/** A photo slot of a frame; while drawAdd is on it shows a "+" to say a photo can be added. */
public class AddImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawAdd = true;

    public AddImageView(Context context) {
        super(context);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(6);
    }

    public boolean isDrawAdd() {
        return drawAdd;
    }

    public void setDrawAdd(boolean drawAdd) {
        this.drawAdd = drawAdd;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawAdd) {
            float x = getWidth() / 2f;
            float y = getHeight() / 2f;
            canvas.drawLine(x - 20, y, x + 20, y, paint);
            canvas.drawLine(x, y - 20, x, y + 20, paint);
        }
    }
}
