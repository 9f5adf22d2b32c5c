/*
 * Robolectric tests of the live-effect preview: particle styles, particle motion over a lifetime,
 * the effect chooser, and footprint trails. Particles are driven by advancing the system clock and
 * then drawing on a small off-screen canvas, so each draw is one frame at a chosen time. Positions
 * and alpha are read from the animators. The footprint test uses native graphics so that it can
 * read real pixels from a bitmap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import com.liveeffectlib.FootItem;
import com.liveeffectlib.LiveEffectPreviewView;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.particle.ParticleItem;
import com.welrovan.os14.launcher.R;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class LiveEffectTest {
    /**
     * A 10 x 10 bitmap is enough, because the particle tests read animator fields, not pixels.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));

    /** Starts the live-effect screen with a particle item of the style, one image and count per subType. */
    private ParticleEffect show(int style, int... counts) {
        // Each count gets the same particle image and a 40 px size. The item travels to the screen
        // in the intent, and one draw creates the first particles.
        int[] ids = new int[counts.length], sizes = new int[counts.length];
        Arrays.fill(ids, R.drawable.live_effect_particle);
        Arrays.fill(sizes, 40);
        ParticleItem item = new ParticleItem(null, style, ids, counts, sizes);
        // Only style 1 gets fixed 1000 ms minimum and maximum durations, which the looping check
        // relies on. Every other style passes null.
        item.minDurations = item.maxDurations = style == 1 ? new int[] {1000} : null;
        Intent intent = new Intent().putExtra(LiveEffectSettingActivity.EXTRA_EFFECT_ITEM, item);
        ParticleEffect effect = (ParticleEffect) Robolectric.buildActivity(LiveEffectSettingActivity.class, intent)
                .setup().get().previewView.renderer;
        effect.draw(canvas);
        return effect;
    }

    private BurstAnimator first(int style) {
        // Shows one particle of the given style and returns it after the first frame.
        return show(style, 1).particles.get(0);
    }

    private void frame(ParticleEffect effect, long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        effect.draw(canvas);
    }

    @Test
    public void particleStylesStartWhereTheirStyleSays() {
        BurstAnimator p = first(0);
        // Starting points, in the particle's unit coordinates. Style 0 starts at -extentY and
        // invisible. Style 2 starts at 1.1 times extentX. Style 3 starts at -extentX, moved in by
        // 0.9 of its 40 px size. Style 5 starts at +extentY with no depth. Styles 6 and 9 start
        // within narrow posY bands.
        assertEquals(-p.extentY, p.posY, 1e-4);
        assertEquals(0f, p.alpha, 0);
        p = first(2);
        assertEquals(1.1f * p.extentX, p.posX, 1e-4);
        p = first(3);
        assertEquals(-p.extentX + 0.9f * p.toUnitX(40), p.posX, 1e-4);
        p = first(5);
        assertEquals(p.extentY, p.posY, 1e-4);
        assertEquals(0f, p.axisZ, 0);
        p = first(6);
        assertTrue(p.posY >= 1.2f && p.posY <= 1.3f);
        p = first(9);
        assertTrue(p.posY >= 1 && p.posY <= 1.2f);
        assertEquals(0f, first(4).alpha, 0);
        // p is still the style-9 particle here, and its extentZ serves as the depth reference for
        // styles 8 and 11.
        assertEquals(p.extentZ, first(8).posZ, 0);
        assertEquals(p.extentZ + 1, first(11).posZ, 0);
        p = first(1);
        // Style 1 may start anywhere inside the extents, so only the bounds are checked, plus full
        // opacity.
        assertTrue(Math.abs(p.posX) <= p.extentX && Math.abs(p.posY) <= p.extentY);
        assertEquals(1f, p.alpha, 0);
    }

    @Test
    public void particlesMoveTurnFadeAndFinishAsTheirStyleSays() {
        ParticleEffect effect = show(0, 1);
        BurstAnimator p = effect.particles.get(0);
        // Style 0 lives 8 to 16 s. Halfway through its life it is fully opaque and has moved past
        // its start.
        assertTrue(p.lifetime >= 8000 && p.lifetime <= 16000);
        frame(effect, p.lifetime / 2);
        assertEquals(1f, p.alpha, 0);
        assertTrue(p.posY > -p.extentY);
        // A full lifetime later the particle has been replaced by a new object, and the count
        // stays at one.
        frame(effect, p.lifetime);
        assertNotSame(p, effect.particles.get(0));
        assertEquals(1, effect.particles.size());
        // 8 and 11: motion and turn stop at 87.5 %, then the particle fades
        effect = show(8, 1);
        p = effect.particles.get(0);
        frame(effect, p.lifetime * 7 / 8);
        float x = p.posX, angle = p.angle;
        // A further 1/20 of the lifetime is 5 %, which takes the particle from 87.5 % to 92.5 %.
        // That is still short of its end, so it is inside the fading tail and not yet replaced.
        frame(effect, p.lifetime / 20);
        assertEquals(x, p.posX, 0);
        assertEquals(angle, p.angle, 0);
        assertTrue(p.alpha < 1);
        // 7 twinkles: alpha rises to 1.5 at an eighth of its life
        effect = show(7, 1);
        p = effect.particles.get(0);
        frame(effect, p.lifetime / 8);
        assertEquals(1.5f, p.alpha, 0.01f);
        // 1 loops when asked: the same particle starts over
        effect = show(1, 1);
        p = effect.particles.get(0);
        p.looping = true;
        // 1001 ms is just past the fixed 1000 ms duration that show sets for style 1.
        frame(effect, 1001);
        assertSame(p, effect.particles.get(0));
        assertEquals(0, p.elapsed);
    }

    @Test
    public void burstFliesOutWhileTheCentrepieceStaysAndCornersNeverFinish() {
        // Style 10 has two subtypes. The first flies out from the centre and fades. The second,
        // the centrepiece, stays at the origin, fully opaque, for a 20 s lifetime.
        ParticleEffect effect = show(10, 1, 1);
        BurstAnimator burst = effect.particles.get(0), centre = effect.particles.get(1);
        assertEquals(20000, centre.lifetime);
        frame(effect, 4000);
        assertTrue(Math.hypot(burst.posX, burst.posY) > 0);
        assertTrue(burst.alpha < 1);
        assertEquals(0f, centre.posX, 0);
        assertEquals(1f, centre.alpha, 0);
        effect = show(12, 1, 1, 1);
        BurstAnimator corner = effect.particles.get(0), spinner = effect.particles.get(2);
        // Corner particles are pinned so that their far edge meets the extents: posX plus 7/8 of
        // the size in units equals extentX, and posY plus the full size equals extentY.
        assertEquals(corner.extentX, corner.posX + 7 * corner.toUnitX(corner.size) / 8, 1e-4);
        assertEquals(corner.extentY, corner.posY + corner.toUnitY(corner.size), 1e-4);
        float angle = spinner.angle;
        // A million milliseconds outlasts any lifetime, yet the corner is the same object, and the
        // spinner ends exactly 0.5 from its starting angle.
        frame(effect, 1000000);
        assertSame(corner, effect.particles.get(0));
        assertEquals(0.5f, Math.abs(spinner.angle - angle), 1e-4);
    }

    @Test
    public void liveEffectScreenOffersTheParticlesOfEachStyleAndNamesEachEffect() {
        LiveEffectSettingActivity screen = Robolectric.buildActivity(LiveEffectSettingActivity.class).setup().get();
        // The style row is the first child of the first child of the preview's parent. Index 0
        // picks footprints, and particle styles 0 to 12 sit at indices 2 to 14.
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.previewView.getParent()).getChildAt(0)).getChildAt(0);
        for (int style = 0; style <= 12; style++) {
            row.getChildAt(2 + style).performClick();
            ParticleEffect effect = (ParticleEffect) screen.previewView.renderer;
            assertEquals(style, effect.item.styleIndex);
            // Titles number the styles from 1, so style 0 is titled Particles 1.
            assertEquals("Particles " + (style + 1), screen.getTitle().toString());
            frame(effect, 100);
            // Every style must produce at least one particle within 100 ms of frames.
            assertFalse(effect.particles.isEmpty());
        }
        row.getChildAt(0).performClick();
        assertEquals("Footprints", screen.getTitle().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void footprintTrailsAppearStepByStepInTheirColourAndFade() {
        ActivityController<LiveEffectSettingActivity> screen = Robolectric.buildActivity(LiveEffectSettingActivity.class).setup();
        LiveEffectPreviewView view = screen.get().previewView;
        FootPrintRenderer renderer = (FootPrintRenderer) view.renderer;
        FootItem item = (FootItem) renderer.items.get(0);
        // Only the first trail is kept, so the drawing and pixel checks concern one item.
        renderer.items.retainAll(Collections.singleton(item));
        FootStep first = (FootStep) item.steps.get(0), second = (FootStep) item.steps.get(1);
        // the third print lies two spacings (80..119 px) on along the heading, the second 80 px aside
        FootStep third = (FootStep) item.steps.get(2);
        // Offsets are projected on the first print's heading a. (sin a, -cos a) points along the
        // heading, and (cos a, sin a) points sideways. The third print lies on the same line
        // (sideways 0 within 1 px) and 158 to 240 px along it, allowing 2 px for rounding. The
        // second print is 80 px to the side.
        double a = Math.toRadians(first.angle), dx = third.x - first.x, dy = third.y - first.y;
        double along = dx * Math.sin(a) - dy * Math.cos(a);
        assertEquals(0, dx * Math.cos(a) + dy * Math.sin(a), 1);
        assertTrue(along > 158 && along < 240); // positions are whole pixels
        assertEquals(80, (second.x - first.x) * Math.cos(a) + (second.y - first.y) * Math.sin(a), 2);
        // The bitmap is 400 px larger than the view and the canvas is shifted by 200, so prints up
        // to 200 px outside the view still land on it. centre adds the same 200.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth() + 400, view.getHeight() + 400, Bitmap.Config.ARGB_8888);
        Canvas screenCanvas = new Canvas(bitmap);
        screenCanvas.translate(200, 200);
        for (Object step : item.steps) ((FootStep) step).shown = false; // a frame drawn during setup started the clock
        item.startTime = 0;
        renderer.draw(screenCanvas);
        assertTrue(first.shown);
        assertFalse(second.shown);
        int pixel = centre(bitmap, first);
        // Shifts 0, 8 and 16 take the blue, green and red bytes of the ARGB pixel, and each must
        // match the item's colour within 2.
        for (int shift = 0; shift < 24; shift += 8) assertEquals(item.color >>> shift & 255, pixel >>> shift & 255, 2);
        assertTrue(pixel >>> 24 > 128); // the fade runs on the wall clock: a slow machine has begun it
        // Moving startTime back 460 ms makes the second step due. Ageing the first step by 2 s
        // lets its fade run out, so after the erase its centre pixel is fully transparent.
        item.startTime -= 460;
        first.shownAt -= 2000;
        bitmap.eraseColor(0);
        renderer.draw(screenCanvas);
        assertTrue(second.shown);
        assertEquals(0, centre(bitmap, first));
        // A new 200 x 300 layout hands the renderer the new width and hides the steps shown so
        // far.
        view.layout(0, 0, 200, 300);
        assertEquals(200, renderer.screenWidth);
        assertFalse(second.shown);
        // Destroying the screen clears the view's renderer and the renderer's item list.
        screen.destroy();
        assertNull(view.renderer);
        assertNull(renderer.items);
    }

    /** The pixel at the centre of a print: 80 x 128 px, turned about its top left corner. */
    private static int centre(Bitmap bitmap, FootStep step) {
        // The offsets (40, 64) are half of 80 x 128. They are rotated by the step's angle and
        // added to the corner plus the 200 px canvas shift. For example, at 0° the centre is (240
        // + x, 264 + y).
        double a = Math.toRadians(step.angle);
        return bitmap.getPixel((int) (200 + step.x + 40 * Math.cos(a) - 64 * Math.sin(a)),
                (int) (200 + step.y + 40 * Math.sin(a) + 64 * Math.cos(a)));
    }
}
