/*
 * Kotlin function object that, given a ContentDrawer, draws the existing content and then a
 * rectangle over it using the stored brush, offset, size and style.
 */
package unnamed;

import android.graphics.Canvas;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PainterDrawLambda extends Lambda implements Function1 {
    public final PaintBrush painter;
    public final long srcOffset;
    public final long srcSize;

    public final PaintStyle colorFilter;

    @Override
    public final Object invoke(Object arg) {
        ContentDrawer drawer = (ContentDrawer) arg;
        // Content is drawn first so the rectangle lands on top of it.
        drawer.drawContent();
        // The constant 0x68 is 64 + 32 + 8, so bits 2, 4 and 16 are clear and bit 8 is set. The
        // offset, size and style therefore come from the fields, and alpha is 1.0.
        long offset = (0x68 & 2) != 0 ? 0L : srcOffset;
        long size = (0x68 & 4) != 0 ? DrawDefaults.remainingSize(drawer.getSize(), offset) : srcSize;
        float alpha = (0x68 & 8) != 0 ? 1.0f : 0.0f;
        PaintStyle style = (0x68 & 0x10) != 0 ? DrawStyles.DEFAULT : colorFilter;
        CanvasDrawer canvasDrawer = drawer.drawScope;
        Canvas canvas = canvasDrawer.drawParams.canvas;
        // Offset and size are packed longs, unpacked so that right is x plus width and bottom is y
        // plus height.
        canvas.drawRect(OffsetPacking.getX(offset), OffsetPacking.getY(offset), OffsetPacking.getX(offset) + SizePacking.getWidth(size), OffsetPacking.getY(offset) + SizePacking.getHeight(size), canvasDrawer.configurePaint(painter, style, alpha, null, 3, 1));
        return Unit.INSTANCE;
    }

    public PainterDrawLambda(ColorPaintBrush painter, long srcOffset, long srcSize, PaintStyle colorFilter) {
        super(1);
        this.painter = painter;
        this.srcOffset = srcOffset;
        this.srcSize = srcSize;
        this.colorFilter = colorFilter;
    }
}
