/*
 * Draws trails of footprint bitmaps that appear one at a time and fade, and gives each trail a new
 * place, colour and heading once its time is up. The constructor makes three FootItem trails and
 * loads the one or two footprint images. onSizeChanged must run before drawing, because resetItem
 * picks positions inside the stored screen size. resetItem lays a trail's steps along two parallel
 * lines, and draw reveals the step whose time slot has been reached and paints every step with a
 * falling alpha. One Paint and one Matrix are reused for every bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.core.graphics.ColorUtils;
import com.liveeffectlib.FootItem;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.footprint.FootPrintItem;

import java.util.ArrayList;
import java.util.Random;

public final class FootPrintRenderer extends EffectRenderer {
    public Context context;
    public int screenWidth;
    public int screenHeight;
    public Paint paint;
    public Random random;
    public PointF origin;
    public PointF target;
    public ArrayList items;
    public Bitmap primaryBitmap;
    public Bitmap secondaryBitmap;
    public Matrix matrix;

    public FootPrintRenderer(Context context, LiveEffectItem liveEffectItem) {
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.random = new Random();
        this.origin = new PointF();
        this.target = new PointF();
        this.matrix = new Matrix();
        this.items = new ArrayList();
        for (int i = 0; i < 3; ++i) this.items.add(new FootItem(10, 6000, 2000));
        this.loadBitmaps(liveEffectItem);
    }

    /**
     * Re-lays one trail with an opaque random colour, a random start on screen, a spacing of 80 to
     * 119 px and a heading a of 0 to 359 degrees. Random.nextInt throws for a bound of zero or
     * less, so screenWidth and screenHeight must already be positive.
     */
    public final void resetItem(FootItem footItem) {
        final Random random = this.random;
        // Alpha is forced to 255, so only the fade in draw makes a print see-through.
        footItem.color = ColorUtils.setAlphaComponent(footItem.color = random.nextInt(), 255);
        final ArrayList steps = footItem.steps;
        int startX = random.nextInt(this.screenWidth);
        int startY = random.nextInt(this.screenHeight);
        int spacing = random.nextInt(40) + 80;
        int angle = random.nextInt(360);
        // The quadrant branches all reduce to one rule: the second line starts at the first start
        // plus 80·(cos a, sin a), so a = 0 with start (100, 500) gives (180, 500).
        int endX;
        int endY;
        // the second line of prints starts 80px beside the first one
        if (angle <= 90) {
            final double radians = angle * Math.PI / 180.0;
            endX = (int)(Math.cos(radians) * 80.0 + startX);
            endY = (int)(Math.sin(radians) * 80.0 + startY);
        }
        else if (angle <= 180) {
            final double radians = (180 - angle) * Math.PI / 180.0;
            endX = (int)(startX - Math.cos(radians) * 80.0);
            endY = (int)(Math.sin(radians) * 80.0 + startY);
        }
        else if (angle <= 270) {
            final double radians = (270 - angle) * Math.PI / 180.0;
            endX = (int)(startX - Math.sin(radians) * 80.0);
            endY = (int)(startY - Math.cos(radians) * 80.0);
        }
        else if (angle > 360) {
            endY = 0;
            endX = 0;
        }
        else {
            final double radians = (360 - angle) * Math.PI / 180.0;
            endX = (int)(Math.cos(radians) * 80.0 + startX);
            endY = (int)(startY - Math.sin(radians) * 80.0);
        }
        this.origin.set(startX, startY);
        this.target.set(endX, endY);
        int distance = spacing;
        // Step j sits (j + 1) × spacing from its line's start along (sin a, −cos a), at right
        // angles to the 80 px offset. With a = 0, spacing 100 and start (100, 500), a primary step
        // 0 goes to (100, 400) and a primary step 1 to (100, 300), while non-primary steps measure
        // from (180, 500).
        for (int j = 0; j < steps.size(); ++j) {
            final FootStep step = (FootStep) steps.get(j);
            step.shown = false;
            step.fadeDuration = footItem.fadeDuration;
            step.angle = angle;
            int baseX;
            if (step.primary) {
                baseX = startX;
            }
            else {
                baseX = endX;
            }
            int baseY;
            if (step.primary) {
                baseY = startY;
            }
            else {
                baseY = endY;
            }
            if (angle <= 90) {
                final double radians = angle * Math.PI / 180.0;
                step.x = (float)(baseX + distance * Math.sin(radians));
                step.y = (float)(baseY - distance * Math.cos(radians));
            }
            else if (angle <= 180) {
                final double radians = (180 - angle) * Math.PI / 180.0;
                step.x = (float)(baseX + distance * Math.sin(radians));
                step.y = (float)(baseY + distance * Math.cos(radians));
            }
            else if (angle <= 270) {
                final double radians = (270 - angle) * Math.PI / 180.0;
                step.x = (float)(baseX - distance * Math.cos(radians));
                step.y = (float)(baseY + distance * Math.sin(radians));
            }
            else if (angle <= 360) {
                final double radians = (360 - angle) * Math.PI / 180.0;
                step.x = (float)(baseX - distance * Math.sin(radians));
                step.y = (float)(baseY - distance * Math.cos(radians));
            }
            distance += spacing;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        this.paint.setColor(Color.BLUE);
        for (int i = 0; i < this.items.size(); ++i) {
            final FootItem footItem = (FootItem)this.items.get(i);
            final ArrayList steps = footItem.steps;
            final int duration = footItem.duration;
            // A startTime of 0 means this trail's clock starts on this frame.
            if (footItem.startTime == 0L) {
                footItem.startTime = System.currentTimeMillis();
            }
            long elapsed;
            // Past its duration a trail is re-laid out and treated as being at time 0, so its
            // first step is revealed on this same frame.
            if ((elapsed = System.currentTimeMillis() - footItem.startTime) > duration) {
                elapsed = 0L;
                footItem.startTime = 0L;
                this.resetItem(footItem);
            }
            // Reveals are spaced evenly and finish early enough to leave room for fading. With
            // duration 6000, fadeDuration 2000 and 10 steps, 6000 − (2000 − 600) = 4600 and 4600 /
            // 10 gives 460 ms. Step 3 then appears at 1380 ms, and from 4600 ms on no new step is
            // revealed.
            final int stepInterval = (duration - (footItem.fadeDuration - duration / steps.size())) / steps.size();
            final int index = (int)elapsed / stepInterval;
            if (index < steps.size()) {
                final FootStep current = (FootStep) steps.get(index);
                // shownAt is set only on the first frame that reaches the step's slot, so later
                // frames in the slot don't restart its fade.
                if (!current.shown) {
                    current.shown = true;
                    current.shownAt = System.currentTimeMillis();
                }
            }
            // SRC_IN paints the trail colour over the bitmap while keeping the bitmap's own shape
            // and transparency.
            this.paint.setColorFilter(new PorterDuffColorFilter(footItem.color, PorterDuff.Mode.SRC_IN));
            for (int j = 0; j < steps.size(); ++j) {
                final FootStep step = (FootStep) steps.get(j);
                // Alpha is 255 × (1 − t), where t is the time since shownAt divided by
                // fadeDuration and clamped to 0…1. For example, 500 ms into a 2000 ms fade gives t
                // = 0.25 and alpha 191.
                this.paint.setAlpha((int)((1.0f - Math.min(Math.max(0.0f, ((float)(System.currentTimeMillis() - step.shownAt) + 0.0f) / step.fadeDuration), 1.0f)) * 255.0f));
                Bitmap bitmap;
                if (step.primary) {
                    bitmap = this.primaryBitmap;
                }
                else {
                    bitmap = this.secondaryBitmap;
                }
                // setScale resets the matrix, so each print starts fresh: it is scaled to 80 px
                // wide, rotated by the heading about its top-left corner, then moved to the step's
                // point. A 160 px wide image gets a scale of 0.5.
                final float scale = 80.0f / bitmap.getWidth();
                this.matrix.setScale(scale, scale);
                this.matrix.postRotate((float)step.angle);
                this.matrix.postTranslate(step.x, step.y);
                canvas.drawBitmap(bitmap, this.matrix, this.paint);
            }
        }
    }

    public final void loadBitmaps(LiveEffectItem liveEffectItem) {
        final FootPrintItem footPrintItem = (FootPrintItem)liveEffectItem;
        // Images come from resource ids or from file paths. With one image both feet share it,
        // with two the first is primary and the second secondary, and any other count leaves both
        // fields unchanged.
        if (footPrintItem.useResources) {
            final int[] ids = footPrintItem.resourceIds;
            if (ids.length == 1) {
                this.secondaryBitmap = this.primaryBitmap = BitmapFactory.decodeResource(this.context.getResources(), ids[0]);
            }
            else if (ids.length == 2) {
                this.primaryBitmap = BitmapFactory.decodeResource(this.context.getResources(), ids[0]);
                this.secondaryBitmap = BitmapFactory.decodeResource(this.context.getResources(), ids[1]);
            }
        }
        else {
            final String[] paths = footPrintItem.paths;
            if (paths != null) {
                if (paths.length == 1) {
                    this.secondaryBitmap = this.primaryBitmap = BitmapFactory.decodeFile(paths[0]);
                }
                else if (paths.length == 2) {
                    this.primaryBitmap = BitmapFactory.decodeFile(paths[0]);
                    this.secondaryBitmap = BitmapFactory.decodeFile(paths[1]);
                }
            }
        }
    }

    @Override
    public final void onPause() {
    }

    /**
     * Stores the new bounds and re-lays every trail with its clock started now, so new trails
     * start inside the new screen.
     */
    @Override
    public final void onSizeChanged(final int width, final int height) {
        this.screenWidth = width;
        this.screenHeight = height;
        for (int i = 0; i < this.items.size(); ++i) {
            final FootItem footItem = (FootItem)this.items.get(i);
            footItem.startTime = System.currentTimeMillis();
            this.resetItem(footItem);
        }
    }

    /**
     * After this the renderer must not be drawn or resized again, because paint, matrix and the
     * trail list are null.
     */
    @Override
    public final void release() {
        this.context = null;
        this.paint = null;
        this.matrix = null;
        this.items.clear();
        this.items = null;
        this.primaryBitmap = null;
        this.secondaryBitmap = null;
    }
}
