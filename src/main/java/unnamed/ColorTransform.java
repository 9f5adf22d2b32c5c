/*
 * Converts a packed color between two color spaces, optionally rescaling the intermediate
 * components by white-point ratios. The public constructor swaps in ColorSpaceConverters.toSrgb
 * for any space whose model equals 12884901888L. It stores the spaces reordered: its destination
 * becomes the source field, its converted source the destination field, and its converted
 * destination the connection field. convert reads components from destination, scales them when
 * scale is set, and has connection build the result with source.
 */
package unnamed;

public class ColorTransform {
    public final ColorSpace source;
    public final ColorSpace destination;
    public final ColorSpace connection;
    public final float[] scale;

    public ColorTransform(ColorSpace source, ColorSpace destination, int intent) {
        this(destination,
                PackedValues.equal(source.model, 12884901888L) ? ColorSpaceConverters.toSrgb(source) : source,
                PackedValues.equal(destination.model, 12884901888L) ? ColorSpaceConverters.toSrgb(destination) : destination,
                adaptation(source, destination, intent));
    }

    // Scale is only computed for intent 3 when exactly one of the two spaces matches the model.
    private static float[] adaptation(ColorSpace source, ColorSpace destination, int intent) {
        float[] to = Illuminants.D50;
        if (intent != 3) {
            return null;
        }
        boolean sourceMatches = PackedValues.equal(source.model, 12884901888L);
        boolean destMatches = PackedValues.equal(destination.model, 12884901888L);
        if ((sourceMatches && destMatches) || (!sourceMatches && !destMatches)) {
            return null;
        }
        // The white point comes from whichever space matches, and that space must be an
        // RgbColorSpace or the cast throws ClassCastException.
        WhitePoint whitePoint = ((RgbColorSpace) (!sourceMatches ? destination : source)).whitePoint;
        float[] from;
        if (sourceMatches) {
            from = whitePoint.asArray();
        } else {
            from = to;
        }
        if (destMatches) {
            to = whitePoint.asArray();
        }
        // With only the source matching, each channel is its white point divided by D50; with only
        // the destination matching, it is D50 divided by that white point.
        return new float[]{
                from[0] / to[0], from[1] / to[1], from[2] / to[2]
        };
    }

    public ColorTransform(ColorSpace source, ColorSpace destination, ColorSpace connection, float[] scale) {
        this.source = source;
        this.destination = destination;
        this.connection = connection;
        this.scale = scale;
    }

    public long convert(long color) {
        float x = ColorLong.firstComponent(color);
        float y = ColorLong.secondComponent(color);
        float z = ColorLong.thirdComponent(color);
        float alpha = ColorLong.alpha(color);
        ColorSpace destination = this.destination;
        long xyz = destination.packedXy(x, y, z);
        // packedXy holds two floats as raw bits, the first in the high 32 bits and the second in
        // the low 32, unpacked here without any rounding.
        float x2 = Float.intBitsToFloat((int) (xyz >> 32));
        float y2 = Float.intBitsToFloat((int) (xyz & 0xffffffffL));
        float z2 = destination.zOf(x, y, z);
        float[] scale = this.scale;
        if (scale != null) {
            x2 *= scale[0];
            y2 *= scale[1];
            z2 *= scale[2];
        }
        return connection.colorFromXyza(x2, y2, z2, alpha, source);
    }
}
