/*
 * Zero-argument function over a RangeState whose index picks the result: index 0 yields the span
 * of the range, end minus start, as a boxed float, and any other index yields the range's current
 * value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DimensionSupplier extends Lambda implements Function0 {
    public final int index;
    public final RangeState source;

    public DimensionSupplier(RangeState source, int index) {
        super(0);
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        RangeState source = this.source;
        switch (index) {
            case 0:
                // For a range from 10 to 30 this returns 20.0f.
                return (float) (source.range.getEnd() - source.range.getStart());
            default:
                return source.range.getValue();
        }
    }
}
