package unnamed;

import java.util.List;

/** Stand-in for Material colour's piecewise value of a hue. */
public final class Interpolation {
    /** The value of the breakpoint at or below hue (breakpoints ascending), or the hue itself past the last one. */
    public static double interpolate(double hue, List<?> breakpoints) {
        for (int i = 0; i + 1 < breakpoints.size(); i++) {
            IntPair from = (IntPair) breakpoints.get(i);
            if (hue >= from.first && hue < ((IntPair) breakpoints.get(i + 1)).first) return from.second;
        }
        return hue;
    }
}
