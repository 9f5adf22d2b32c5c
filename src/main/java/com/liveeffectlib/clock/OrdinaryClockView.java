package com.liveeffectlib.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** Previews the clock face: a ring in the face's first colour. */
public class OrdinaryClockView extends View {
    private final SimpleOrdinaryClock clock = new SimpleOrdinaryClock(this);
    private final Paint paint = new Paint();

    public OrdinaryClockView(Context context) {
        super(context);
    }

    public SimpleOrdinaryClock getSimpleOrdinaryClock() {
        return clock;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(clock.pairColors[0]);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
