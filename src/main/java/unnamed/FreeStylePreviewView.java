/*
 * Both setters store the new value and invalidate, so the next draw uses it. onDraw draws nothing
 * until a template is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** Previews a free-style shape: its icon places drawn as dots of the shape's colour, three by three. */
public class FreeStylePreviewView extends View {
    public FreeStyleShapeTemplate template;
    public float iconSizeScale = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FreeStylePreviewView(Context context) {
        super(context);
    }

    public void setIconSizeScale(float scale) {
        iconSizeScale = scale;
        invalidate();
    }

    public void setShapeTempalte(FreeStyleShapeTemplate template) {
        this.template = template;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (template == null) {
            return;
        }
        paint.setColor(template.color);
        // The grid fits the shorter side from the top-left: a 300 by 300 view gives a cell of 100,
        // centres at 50, 150 and 250, and a radius of 33.3 times iconSizeScale.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(cell * (i % 3 + 0.5f), cell * (i / 3 + 0.5f), cell / 3 * iconSizeScale, paint);
        }
    }
}
