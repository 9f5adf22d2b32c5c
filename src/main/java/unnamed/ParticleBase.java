/*
 * Drives one particle's life. start reads the per-subType settings, runs the init hooks in a fixed
 * order, draws a random lifetime and evaluates the first frame. step advances elapsed time,
 * derives progress, and recomputes position, angle, scale and alpha by interpolating between start
 * and end values. All state is public and mutable, so the renderer reads posX, posY, scale, alpha
 * and the axes directly.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * One particle of a live effect. Positions are in extent units: the screen spans -extentX..extentX
 * (left to right) and -extentY..extentY (bottom to top); z is depth, 0 nearest. start() runs the
 * init hooks once, step() moves the particle on and runs the update hooks; subclasses override the
 * hooks. The int arrays hold one value per subType.
 */
public abstract class ParticleBase {
    /**
     * One generator shared by every particle and subclass.
     */
    public static final Random RANDOM = new Random();

    /**
     * Only indexed in start; a null array leaves its field untouched.
     */
    public final int[] minDurations, maxDurations, sizes, pivots;
    public int subType, pivot, size, minDuration, maxDuration, canvasWidth, canvasHeight;
    public boolean gravityEnabled, useRanges, sameEndPosition, sameEndScale, looping, bouncing, wobbling, shrinking;
    public String resourceName;
    public float[] pivotRatios, sizeRatios;
    public long elapsed, lifetime;
    public float progress, alpha = 1, angle, posX, posY, posZ, scale = 1, scaleFactor = 1;
    /**
     * The default axis (0, 0, 1) spins in the screen plane.
     */
    public float axisX, axisY, axisZ = 1, velStartX, velEndX, velStartY, velEndY, velFactor, spinStep;
    /**
     * start recomputes extentX as width over height; extentY and extentZ stay 1 here.
     */
    public float extentX = 1, extentY = 1, extentZ = 1;
    public float startX, startY, startZ, endX, endY, endZ;
    // Ranges in extent units, as fractions of the extents; by default the whole screen.
    public float startXMin = -1, startXMax = 1, startYMin = -1, startYMax = 1, startZMin, startZMax = 1;
    public float endXMin = -1, endXMax = 1, endYMin = -1, endYMax = 1, endZMin, endZMax = 1;
    // -9999.9f marks a variance that is not set.
    public float endXVariance = -9999.9f, endYVariance = -9999.9f, endZVariance = -9999.9f;
    public float startAngle, endAngle, startAngleMin, startAngleMax, endAngleMin, endAngleMax, angleVariance = -9999.9f;
    public float startOffset, endOffset, startOffsetMin, startOffsetMax, endOffsetMin, endOffsetMax, offsetVariance = -9999.9f;
    public float startScale = 1, endScale = 1, startScaleMin = 1, startScaleMax = 1, endScaleMin = 1, endScaleMax = 1, scaleVariance = -9999.9f;
    /**
     * All five share one LinearInterpolator, which holds no state.
     */
    public Interpolator xInterpolator = new LinearInterpolator(), yInterpolator = xInterpolator,
            zInterpolator = xInterpolator, scaleInterpolator = xInterpolator, angleInterpolator = xInterpolator;
    // Opaque from start to end unless a style sets its own fade.
    public Interpolator alphaInterpolator = new BezierInterpolator(0, 1);
    /**
     * Null by default; nothing here reads them.
     */
    public Interpolator axisXInterpolator, axisYInterpolator;
    public Matrix transform = new Matrix();

    public ParticleBase(int[] minDurations, int[] maxDurations, int[] sizes) {
        // Uses subType 0, no pivots, and gravity off.
        this(minDurations, maxDurations, sizes, 0, null, false);
    }

    public ParticleBase(int[] minDurations, int[] maxDurations, int[] sizes, int subType, int[] pivots, boolean gravityEnabled) {
        this.minDurations = minDurations;
        this.maxDurations = maxDurations;
        this.sizes = sizes;
        this.subType = subType;
        this.pivots = pivots;
        this.gravityEnabled = gravityEnabled;
    }

    /** (Re)starts the particle on a canvas of the given size; scale is set before position. */
    public final void start(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
        // A 1080x1920 canvas gives extentX 0.5625; height must be non-zero, or the ratio is
        // infinite or NaN.
        extentX = (float) width / height;
        // subType must be a valid index into every non-null array, or the lookup throws.
        if (minDurations != null) minDuration = minDurations[subType];
        if (maxDurations != null) maxDuration = maxDurations[subType];
        if (sizes != null) size = sizes[subType];
        if (pivots != null) pivot = pivots[subType];
        // Hooks run in this order and later ones may read what earlier ones set, so reordering
        // changes the results.
        setupDuration();
        setupInterpolators();
        initSize();
        initPivot();
        applyInitialSpin();
        initVelocity();
        initSpinDirection();
        initRotationOffset();
        initAngle();
        initScale();
        initPosition();
        initOffsetY();
        updateRotation();
        // Uniform in [minDuration, maxDuration) and truncated: 2000 and 4000 might give 3137.
        lifetime = (long) randomRange(minDuration, maxDuration);
        scaleFactor = randomRange(getMinScaleFactor(), getMaxScaleFactor());
        angle = startAngle;
        // A random start spreads particles over their cycle so they are not all at the same phase:
        // lifetime 3000 may begin at elapsed 1840.
        elapsed = usesRandomStart() ? (long) (RANDOM.nextFloat() * lifetime) : 0;
        // step(0) evaluates the first frame without advancing time.
        step(0);
    }

    /** Moves the particle on by millis and updates position, angle, scale and alpha. */
    public final void step(long millis) {
        elapsed += millis;
        // Elapsed 1500 of lifetime 3000 gives 0.5. Past the end it stays 1, and lifetime 0 jumps
        // straight to 1.
        progress = lifetime > 0 ? Math.min(1f, (float) elapsed / lifetime) : 1f;
        // Each update reads progress, so progress is computed first.
        updatePosition();
        updateAngle();
        updateScale();
        updateAlpha();
    }

    /**
     * Resets the axis so the particle spins about z only; an override may set its own axis.
     */
    public void applyInitialSpin() {
        axisX = axisY = 0;
        axisZ = 1;
    }

    public void initVelocity() {
    }

    public void initPivot() {
    }

    public void initSize() {
    }

    public void initRotationOffset() {
    }

    public void initSpinDirection() {
    }

    public void initAngle() {
    }

    public void initPosition() {
    }

    public void initScale() {
        // By default scale stays 1 for the whole life.
        startScale = endScale = 1;
    }

    public void initOffsetY() {
    }

    public void updateRotation() {
    }

    public void updateAlpha() {
        alpha = alphaInterpolator.getInterpolation(progress);
    }

    public void updateAngle() {
        angle = lerp(startAngle, endAngle, angleInterpolator.getInterpolation(progress));
    }

    public void updatePosition() {
        // lerp does not clamp, so an interpolator that overshoots, such as one with values above
        // 1, carries the position past the end.
        posX = lerp(startX, endX, xInterpolator.getInterpolation(progress));
        posY = lerp(startY, endY, yInterpolator.getInterpolation(progress));
        posZ = lerp(startZ, endZ, zInterpolator.getInterpolation(progress));
    }

    public void updateScale() {
        scale = lerp(startScale, endScale, scaleInterpolator.getInterpolation(progress));
    }

    public void setupInterpolators() {
    }

    public void setupDuration() {
    }

    public float getMaxScaleFactor() {
        return 1;
    }

    public float getMinScaleFactor() {
        return 1;
    }

    public boolean usesRandomStart() {
        return false;
    }

    /**
     * Base defaults: no looping, gravity, bouncing, wobbling, flipping or shrinking.
     */
    public boolean isLooping() {
        return false;
    }

    public boolean hasGravity() {
        return false;
    }

    public boolean isBouncing() {
        return false;
    }

    public boolean isWobbling() {
        return false;
    }

    public boolean isFlipped() {
        return false;
    }

    public boolean isShrinking() {
        return false;
    }

    /**
     * The base never reports finished, so a renderer that checks it keeps the particle
     * indefinitely.
     */
    public boolean isFinished() {
        return false;
    }

    public float randomRange(float min, float max) {
        // The result lies in [min, max); with min above max it falls in (max, min].
        return min + RANDOM.nextFloat() * (max - min);
    }

    public float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    /** Pixels to x units, measured from the centre: a width in pixels gives its half-width. */
    public float toUnitX(float px) {
        // 120 px on a 1080 px canvas with extentX 0.5625 gives 0.0625.
        return px * extentX / canvasWidth;
    }

    public float toUnitY(float px) {
        // extentY is 1 by default, so 192 px on a 1920 px canvas gives 0.1.
        return px * extentY / canvasHeight;
    }

    public int getItemWidth() {
        return size;
    }

    public int getItemHeight() {
        return size;
    }

    /** The y below which a particle lies wholly under the bottom edge. */
    public float getExitY() {
        // extentY 1, size 192 and height 1920 give -1.1.
        return -extentY - toUnitY(getItemHeight());
    }

    public void applyTransform(Matrix matrix, float x, float y) {
        float[] point = {x, y};
        // Maps the point through the given matrix, not the transform field, and overwrites posX
        // and posY.
        matrix.mapPoints(point);
        posX = point[0];
        posY = point[1];
    }
}
