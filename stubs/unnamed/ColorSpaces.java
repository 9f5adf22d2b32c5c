package unnamed;

import android.graphics.Color;

// Stand-ins for Compose ui-graphics' colour spaces, doing the colour work through Android's ColorSpace.

class ColorSpace {
    final android.graphics.ColorSpace space;
    // Component count in the high 32 bits, the model (RGB 0, XYZ 1, Lab 2, CMYK 3) in the low.
    final long model;

    ColorSpace(android.graphics.ColorSpace space) {
        this.space = space;
        model = (long) space.getComponentCount() << 32 | space.getModel().ordinal();
    }

    long packedXy(float r, float g, float b) {
        float[] xyz = space.toXyz(r, g, b);
        return (long) Float.floatToRawIntBits(xyz[0]) << 32 | Float.floatToRawIntBits(xyz[1]) & 0xffffffffL;
    }

    float zOf(float r, float g, float b) {
        return space.toXyz(r, g, b)[2];
    }

    long colorFromXyza(float x, float y, float z, float a, ColorSpace tag) {
        float[] c = space.fromXyz(x, y, z);
        return Color.pack(c[0], c[1], c[2], a, tag.space);
    }
}

class RgbColorSpace extends ColorSpace {
    final WhitePoint whitePoint;

    RgbColorSpace(android.graphics.ColorSpace.Rgb space) {
        super(space);
        whitePoint = new WhitePoint(space.getWhitePoint()[0], space.getWhitePoint()[1]);
    }
}

class WhitePoint {
    final float x, y;

    WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    float[] asArray() {
        return new float[] {x / y, 1f, (1f - x - y) / y};
    }
}

class Illuminants {
    /**
     * This is an XYZ array here, whereas Compose's Illuminant.D50 is the WhitePoint of these
     * coordinates.
     */
    static final float[] D50 = new WhitePoint(0.34567f, 0.3585f).asArray();
}

class PackedValues {
    static boolean equal(long a, long b) {
        return a == b;
    }
}

class ColorSpaceConverters {
    // The RGB space adapted to the D50 white (Bradford), as connections go through D50; no conversion to sRGB.
    static ColorSpace toSrgb(ColorSpace rgb) {
        return new RgbColorSpace((android.graphics.ColorSpace.Rgb)
                android.graphics.ColorSpace.adapt(rgb.space, android.graphics.ColorSpace.ILLUMINANT_D50));
    }
}

class ColorLong {
    static float firstComponent(long color) {
        return Color.red(color);
    }

    static float secondComponent(long color) {
        return Color.green(color);
    }

    static float thirdComponent(long color) {
        return Color.blue(color);
    }

    static float alpha(long color) {
        return Color.alpha(color);
    }
}
