/*
 * Draws a clock face sized to the smaller side of the view. The face is split into equal wedges,
 * one for each colour of the active set, with the first wedge starting at 12 o'clock. Black hour,
 * minute and second hands are then drawn from the current time. SimpleOrdinaryClock holds the
 * colours and the mode, and getSimpleOrdinaryClock exposes it to the settings screen.
 */
package com.liveeffectlib.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.welrovan.os14.widget.clock.ClockView;

import java.util.Calendar;

/** Previews the clock face: a sector in each of the face's colours, under the hour, minute and second hands. */
public class OrdinaryClockView extends ClockView {
    private final SimpleOrdinaryClock clock = new SimpleOrdinaryClock(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OrdinaryClockView(Context context) {
        super(context);
    }

    public SimpleOrdinaryClock getSimpleOrdinaryClock() {
        return clock;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] colors = clock.quad ? clock.quadColors : clock.pairColors;
        // r is half the smaller side, so the face always fits; in a 400 by 300 view, r is 150.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        RectF face = new RectF(cx - r, cy - r, cx + r, cy + r);
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // -90 degrees is 12 o'clock and drawArc sweeps clockwise, so two colours give the
            // right half and then the left half, and four colours give quarters starting at the
            // top right. useCenter true makes each arc a wedge.
            canvas.drawArc(face, i * 360f / colors.length - 90, 360f / colors.length, true, paint);
        }
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.MINUTE);
        // Calendar.HOUR runs from 0 to 11. At 3:30 the hour hand is at (3 + 0.5) / 12 ≈ 0.29 of a
        // turn and the minute hand at 0.5.
        float[] turns = {(now.get(Calendar.HOUR) + minute / 60f) / 12, minute / 60f, now.get(Calendar.SECOND) / 60f};
        paint.setColor(0xFF000000);
        paint.setStrokeWidth(r / 30);
        for (int i = 0; i < 3; i++) {
            double angle = 2 * Math.PI * turns[i];
            // The hour, minute and second hands are 0.5r, 0.7r and 0.9r long.
            float length = r * (0.5f + 0.2f * i);
            // With y growing downward, turn 0 points up and turn 0.25 points right, so the hands
            // turn clockwise.
            canvas.drawLine(cx, cy, cx + length * (float) Math.sin(angle), cy - length * (float) Math.cos(angle), paint);
        }
    }
}
