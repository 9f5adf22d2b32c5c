package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextPaint;
import android.util.Property;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallFilesTest {

    @Test
    public void letterSpacingSpanSpacesMeasuredAndDrawnText() {
        LetterSpacingSpan span = new LetterSpacingSpan(0.25f);
        TextPaint measure = new TextPaint();
        TextPaint draw = new TextPaint();
        span.updateMeasureState(measure);
        span.updateDrawState(draw);
        assertEquals(0.25f, measure.getLetterSpacing(), 0f);
        assertEquals(0.25f, draw.getLetterSpacing(), 0f);
    }

    @Test
    public void pathAnimatorMovesTheTargetAlongThePath() {
        PointF point = new PointF();
        Property<PointF, PointF> position = new Property<PointF, PointF>(PointF.class, "position") {
            @Override
            public PointF get(PointF p) {
                return p;
            }

            @Override
            public void set(PointF p, PointF value) {
                p.set(value);
            }
        };
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(100, 50);
        android.animation.ObjectAnimator animator = AnimatorFactory.createPathAnimator(point, position, path);
        animator.setCurrentFraction(1f);
        assertEquals(100f, point.x, 0.5f);
        assertEquals(50f, point.y, 0.5f);
        animator.setCurrentFraction(0.5f);
        assertEquals(50f, point.x, 0.5f);
    }

    @Test
    public void versionParsesAndRejoinsFourParts() {
        Version v = new Version("3.1.4.15");
        assertEquals(4, v.patch);
        assertEquals("3.1.4.15", v.toString());
        assertTrue(new Version().toString().startsWith("unnamed.Version@"));
    }

    @Test
    public void outputPrefixTypeComparesByIdentity() {
        assertEquals("TINK", OutputPrefixType.TINK.toString());
        assertNotEquals(OutputPrefixType.TINK, new OutputPrefixType("TINK"));
        assertEquals(0, Orientation.Vertical.ordinal());
    }

    @Test
    public void sharedCounterIsOneValueForTheProcess() {
        SharedCounter.counter = 0;
        SharedCounter.instance.counter++;
        new SharedCounter().counter++;
        assertEquals(2, SharedCounter.counter);
        assertSame(SharedCounter.instance, SharedCounter.instance);
    }
}
