/*
 * Owns a pool of BurstAnimator particles built from one ParticleItem. onSizeChanged records the
 * canvas size and rebuilds the pool. Each draw measures the time since the previous frame, steps
 * every particle, restarts or replaces the finished ones, and paints them with one shared matrix
 * and paint.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;

import com.liveeffectlib.particle.ParticleItem;

import java.util.ArrayList;

/**
 * The particle effect: keeps counts[subType] particles of the item's style alive, moves them on
 * each frame, draws them and replaces those that finish (a looping one starts over).
 */
public final class ParticleEffect extends EffectRenderer {
    public final ParticleItem item;
    public final ArrayList<BurstAnimator> particles = new ArrayList<>();
    private final Bitmap[] bitmaps;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private int width, height;
    private long lastFrame;

    public ParticleEffect(Context context, ParticleItem item) {
        this.item = item;
        bitmaps = new Bitmap[item.imageIds.length];
        for (int i = 0; i < bitmaps.length; i++)
            bitmaps[i] = BitmapFactory.decodeResource(context.getResources(), item.imageIds[i]);
    }

    private BurstAnimator spawn(int subType) {
        BurstAnimator particle = new BurstAnimator(item.minDurations, item.maxDurations, item.sizes, subType,
                item.pivots, item.gravity, item.styleIndex);
        particle.start(width, height);
        return particle;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        particles.clear();
        // Counts {3, 2} give five particles, three of subType 0 and two of subType 1; existing
        // particles are discarded.
        for (int subType = 0; subType < item.counts.length; subType++)
            for (int i = 0; i < item.counts[subType]; i++) particles.add(spawn(subType));
    }

    @Override
    public void draw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // The first draw steps by 0 ms; uptimeMillis stops during deep sleep, so sleeping causes
        // no huge step.
        long millis = lastFrame == 0 ? 0 : now - lastFrame;
        lastFrame = now;
        for (int i = 0; i < particles.size(); i++) {
            BurstAnimator particle = particles.get(i);
            particle.step(millis);
            // Checked right after stepping. A looping particle restarts in place; any other is
            // replaced at the same index, so the list order stays fixed.
            if (particle.isFinished()) {
                if (particle.isLooping()) particle.start(width, height);
                else particles.set(i, particle = spawn(particle.subType));
            }
            drawParticle(canvas, particle);
        }
    }

    /** Nearer particles (smaller z) are bigger; the angle turns about the particle's spin axis. */
    private void drawParticle(Canvas canvas, BurstAnimator p) {
        // Wraps subTypes onto the bitmaps: with 3 bitmaps, subType 4 uses bitmap 1.
        Bitmap bitmap = bitmaps[p.subType % bitmaps.length];
        // Makes the bitmap size px wide at z 0 and shrinks it with depth. Size 60, a 120 px bitmap
        // and unit scales give 0.5 at z 0 and 0.25 at z 1.
        float scale = p.size * p.scale * p.scaleFactor / (1 + p.posZ) / bitmap.getWidth();
        if (p.isShrinking()) scale *= 1 - p.progress;
        double radians = Math.toRadians(p.angle);
        matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scale * (float) Math.cos(radians * p.axisY) * (p.isFlipped() ? -1 : 1),
                scale * (float) Math.cos(radians * p.axisX));
        matrix.postRotate(p.angle * p.axisZ, 0, -p.pivot);
        // Converts units to pixels with y flipped: posX 0 lands at width/2, posX extentX at width,
        // and posY extentY at the top.
        matrix.postTranslate(width / 2f * (1 + p.posX / p.extentX), height / 2f * (1 - p.posY / p.extentY));
        // Alpha is clamped to 0..1 before scaling to 0..255.
        paint.setAlpha((int) (255 * Math.max(0, Math.min(1, p.alpha))));
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public void release() {
        particles.clear();
    }
}
