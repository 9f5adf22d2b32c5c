/*
 * Two sizes, each carrying its size type number in sizeType.
 */
package unnamed;

/** A widget's size on the home screen; size types 1 and 2 are half as high as wide. */
public enum WidgetSpan {
    SPAN_2x2(0),
    SPAN_4x1(2);

    public final int sizeType;

    WidgetSpan(int sizeType) {
        this.sizeType = sizeType;
    }
}
