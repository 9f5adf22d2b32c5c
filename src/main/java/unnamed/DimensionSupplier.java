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
        int i = this.index;
        RangeState src = this.source;
        switch (i) {
            case 0:
                return (float) (src.range.getEnd() - src.range.getStart());
            default:
                return src.range.getValue();
        }
    }
}
