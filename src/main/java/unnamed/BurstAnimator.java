/*
 * Sets up and advances one animated particle whose behavior is chosen by the integer styleIndex.
 * Each override switches on styleIndex, and many also on subType, and writes fields inherited from
 * ParticleBase; a style no case matches either calls the base version or leaves the fields alone.
 * The init methods draw random start and end values from RANDOM. The update methods blend between
 * those values by progress, through the interpolators assigned in setupInterpolators, so those
 * must be set before any update runs. isFinished ends a particle by comparing elapsed with
 * lifetime.
 */
package unnamed;

import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class BurstAnimator extends ParticleBase {
  // Selects which variant of each behavior this instance uses.
  public final int styleIndex;

  /**
   * Passes only the three arrays to the base class, so subType, pivots and the gravity flag keep
   * whatever defaults ParticleBase gives them.
   */
  public BurstAnimator(int[] minDurations, int[] maxDurations, int[] sizes, int styleIndex) {
    super(minDurations, maxDurations, sizes);
    this.styleIndex = styleIndex;
  }

  private final void initSpreadA() {
  }

  private final void initSpreadB() {
  }

  private final void initSpreadC() {
  }

  private final void initSpreadD() {
  }

  private final void initSpreadE() {
  }

  private final void initSpreadF() {
  }

  /**
   * Style 5 gives each of the X and Y axes an independent random sign, so the tilt is one of four
   * diagonals with Z fixed at 0. Styles 8 and 11 spin about Z alone.
   */
  @Override public void applyInitialSpin() {
    switch (styleIndex) {
      case 5:
        axisX = RANDOM.nextBoolean() ? 1 : -1;
        axisY = RANDOM.nextBoolean() ? 1 : -1;
        axisZ = 0;
        break;
      case 8:
      case 11:
        axisX = 0;
        axisY = 0;
        axisZ = 1;
        break;
      default:
        super.applyInitialSpin();
    }
  }

  /**
   * Only style 3 is handled, and there is no default that calls super, so other styles keep their
   * existing velocity. Start and end velocities are equal, so the speed stays constant.
   */
  @Override public void initVelocity() {
    switch (styleIndex) {
      case 3:
        // Negative, so the particle moves toward -X by one item width, converted by toUnitX.
        velStartX = velEndX = -toUnitX(getItemWidth());
        // The item height as a fraction of the canvas, for example 96 / 1920 = 0.05.
        velStartY = velEndY = getItemHeight() * 1.0f / canvasHeight;
        velFactor = 1;
        break;
    }
  }

  /**
   * Style 1 places the pivot at a fraction of the canvas height chosen by subType, for example
   * 1920 * 0.25 = 480. A null pivotRatios leaves the pivot unchanged, and other styles never reach
   * the base method.
   */
  @Override public void initPivot() {
    switch (styleIndex) {
      case 1:
        if (pivotRatios != null) pivot = (int) (canvasHeight * pivotRatios[subType]);
        break;
    }
  }

  /**
   * The int casts truncate. For example, on a 1080 by 1920 canvas, style 12 subType 1 gives 1080 /
   * 2.3 = 469.56, which becomes 469.
   */
  @Override public void initSize() {
    switch (styleIndex) {
      case 1:
        if (sizeRatios != null) size = (int) (Math.min(canvasWidth, canvasHeight) * sizeRatios[subType]);
        break;
      case 10:
        switch (subType) {
          case 0:
            // This reads the gravityEnabled field directly, even though hasGravity always returns
            // true for style 10. Without ratios or the flag, subType 0 falls back to 10% of the
            // width, for example 108 on a 1080-wide canvas.
            if (sizeRatios == null || !gravityEnabled)
              size = (int) (canvasWidth * 0.1f);
            else
              size = (int) (canvasWidth * sizeRatios[subType]);
            break;
          case 1:
            if (sizeRatios == null || !gravityEnabled)
              size = (int) (canvasWidth / 3.0f);
            else
              size = (int) (canvasWidth * sizeRatios[subType]);
            break;
        }
        break;
      case 12:
        switch (subType) {
          case 0:
            // Styles 12 measure from the shorter canvas side, so the results are the same in
            // portrait and landscape. On 1080 by 1920, subType 0 is 540.
            size = (int) (Math.min(canvasWidth, canvasHeight) / 2.0f);
            break;
          case 1:
            size = (int) (Math.min(canvasWidth, canvasHeight) / 2.3f);
            break;
          case 2:
          case 5:
            size = (int) (Math.min(canvasWidth, canvasHeight) / 8.0f);
            break;
          case 3:
          case 6:
            size = (int) (Math.min(canvasWidth, canvasHeight) / 6.5f);
            break;
          case 4:
            size = (int) (Math.min(canvasWidth, canvasHeight) / 8.5f);
            break;
          default:
            break;
        }
        break;
      default:
        break;
    }
  }

  /**
   * For style 1, the end offset either stays within offsetVariance of the start value or is drawn
   * on its own from the end range when the variance equals the -9999.9f marker.
   */
  @Override public void initRotationOffset() {
    switch (styleIndex) {
      case 1:
        startOffset = randomRange(startOffsetMin, startOffsetMax);
        endOffset = (offsetVariance != -9999.9f) ? startOffset + randomRange(-offsetVariance, offsetVariance) : randomRange(endOffsetMin, endOffsetMax);
        break;
      default:
        super.initRotationOffset();
    }
  }

  /**
   * The ±0.5 step chosen here is added to angle on every updateAngle call for style 12 subTypes 2
   * to 6. Other styles leave spinStep unchanged.
   */
  @Override public void initSpinDirection() {
    switch (styleIndex) {
      case 12:
        spinStep = RANDOM.nextBoolean() ? 0.5f : -0.5f;
        break;
      default:
        break;
    }
  }

  /**
   * Styles 4 and 7 leave both angles as they are and skip the base method. Style 3 sets only
   * startAngle, which updateAngle then scales.
   */
  @Override public void initAngle() {
    switch (styleIndex) {
      case 1:
        startAngle = randomRange(startAngleMin, startAngleMax);
        endAngle = (angleVariance != -9999.9f) ? startAngle + randomRange(-angleVariance, angleVariance) : randomRange(endAngleMin, endAngleMax);
        break;
      case 2:
        startAngle = 0;
        // RANDOM.nextFloat() is in [0, 1), so the end angle lies in [0, 1800) degrees, up to five
        // turns.
        endAngle = RANDOM.nextFloat() * 360.0f * 5.0f;
        break;
      case 3:
        startAngle = -5.0f;
        break;
      case 4:
        break;
      case 5:
        startAngle = 0;
        // This maps nextFloat() to [-1, 1), giving an end angle in [-360, 360). For example, 0.25
        // gives -180.
        endAngle = 360 * (RANDOM.nextFloat() * 2 - 1);
        break;
      case 6:
        startAngle = randomRange(-360, 360);
        endAngle = randomRange(-360, 360);
        break;
      case 8:
      case 11:
        startAngle = randomRange(-60, 60);
        endAngle = randomRange(-60, 60);
        break;
      case 10: {
        switch (subType) {
          case 0:
            startAngle = 0;
            // This spans [-720, 720). For example, 0.75 gives 2 * 0.5 * 360 = 360.
            endAngle = 360 * 2.0f * (RANDOM.nextFloat() * 2 - 1);
            break;
          case 1:
            startAngle = 0;
            endAngle = -360;
            break;
        }
        break;
      }
      case 7:
        break;
      default:
        super.initAngle();
        break;
    }
  }

  /**
   * Positions are expressed as multiples of extentX, extentY and extentZ, so the ranges read as
   * fractions of the drawing extent.
   */
  @Override public void initPosition() {
    switch (styleIndex) {
      case 0: {
        if (useRanges) {
          startX = extentX * randomRange(startXMin, startXMax);
          startY = extentY * randomRange(startYMin, startYMax);
          // With sameEndPosition set, X and Y stay still while Z is still drawn separately below.
          if (sameEndPosition) {
            endX = startX;
            endY = startY;
          } else {
            endX = extentX * randomRange(endXMin, endXMax);
            endY = extentY * randomRange(endYMin, endYMax);
          }
          startZ = extentZ * randomRange(startZMin, startZMax);
          endZ = extentZ * randomRange(endZMin, endZMax);
        } else {
          startX = GaussianMath.randomSpread(RANDOM, 2.0f, 1.0f) * extentX;
          // The particle starts at -extentY and ends at 1.1 * extentY, so it travels past the +Y
          // edge. Z is constant.
          startY = -extentY;
          endX = MathUtils.scaleOffset(GaussianMath.randomSpread(RANDOM, 2.0f, 1.0f), extentX, 2.0f, startX);
          endY = 1.1f * extentY;
          startZ = endZ = randomRange(0, extentZ);
        }
        break;
      }
      case 1:
        // -9999.9f marks a variance that is not set
        startX = extentX * randomRange(startXMin, startXMax);
        startY = extentY * randomRange(startYMin, startYMax);
        startZ = extentZ * randomRange(startZMin, startZMax);
        if (endXVariance != -9999.9f)
          endX = startX + extentX * randomRange(-endXVariance, endXVariance);
        else
          endX = extentX * randomRange(endXMin, endXMax);
        if (endYVariance != -9999.9f)
          endY = startY + extentY * randomRange(-endYVariance, endYVariance);
        else
          endY = extentY * randomRange(endYMin, endYMax);
        if (endZVariance != -9999.9f)
          endZ = startZ + extentZ * randomRange(-endZVariance, endZVariance);
        else
          endZ = extentZ * randomRange(endZMin, endZMax);
        break;
      case 2: {
        startX = extentX * 1.1f;
        endX = randomRange(0, extentX / 2);
        startY = randomRange(extentY * 0.7f, extentY);
        endY = randomRange(0, 0.2f * extentY);
        break;
      }
      case 6:
        startX = randomRange(-1.5f * extentX, -0.4f * extentX);
        endX = randomRange(-0.5f * extentX, 0);
        startY = randomRange(1.2f * extentY, 1.3f * extentY);
        endY = randomRange(0, 0.6f * extentY);
        break;
      case 7:
        startX = randomRange(-1, 1) * extentX;
        endX = startX + randomRange(-0.5f, 0.5f) * extentX;
        startY = randomRange(-1, 1) * extentY;
        endY = startY + randomRange(-0.5f, 0.5f) * extentY;
        startZ = endZ = randomRange(0, 0.4f * extentZ);
        break;
      case 8:
        startX = randomRange(-extentX / 4, extentX / 4);
        endX = startX + randomRange(-0.2f * extentX, 0.2f * extentX);
        startY = randomRange(-extentY / 4, extentY / 4);
        endY = startY + randomRange(-0.2f * extentY, 0.2f * extentY);
        startZ = extentZ;
        endZ = 0;
        break;
      case 9: {
        startX = randomRange(-extentX, extentX);
        endX = MathUtils.scaleOffset(GaussianMath.randomSpread(RANDOM, 2.0f, 1.0f), extentX, 6.0f, startX);
        startY = randomRange(extentY, 1.2f * extentY);
        // This ends one item height beyond -extentY. For example, with item height 96, canvas
        // height 1920 and extentY 1, the end is -1.05. isFinished can also end style 9 early
        // through getExitY.
        endY = -extentY - getItemHeight() * 1.0f / canvasHeight * extentY;
        startZ = endZ = randomRange(0, extentZ);
        break;
      }
      case 10:
        switch (subType) {
          case 1:
            if (useRanges) {
              // subType 1 stays at one fixed point: the minimum of the start range, or the origin.
              startX = endX = extentX * startXMin;
              startY = endY = extentY * startYMin;
            } else {
              startX = endX = 0;
              startY = endY = 0;
            }
            break;
          case 0:
            if (useRanges) {
              startX = extentX * startXMin;
              startY = extentY * startYMin;
            } else {
              startX = 0;
              startY = 0;
            }
            // A uniform random direction in radians. Sin drives X and cos drives Y, so angle 0
            // points along +Y.
            float angle = (float) (RANDOM.nextFloat() * 360.0f * Math.PI / 180.0),
                dist = (float) Math.hypot(extentX, extentY) * startScale * 1.5f;
            endX = startX + (float) (Math.sin(angle) * dist);
            endY = startY + (float) (Math.cos(angle) * dist);
            break;
        }
        break;
      case 11:
        startX = randomRange(-extentX / 4, extentX / 4);
        endX = startX + randomRange(-0.2f * extentX, 0.2f * extentX);
        startY = randomRange(-extentY / 4, extentY / 4);
        endY = startY + randomRange(-0.2f * extentY, 0.2f * extentY);
        // This starts one unit beyond extentZ, while style 8, otherwise identical, starts exactly
        // at extentZ.
        startZ = extentZ + 1;
        endZ = 0;
        break;
      default:
        super.initPosition();
        break;
    }
  }

  /**
   * Styles 4 and 7 keep the existing scales and skip the base method.
   */
  @Override public void initScale() {
    switch (styleIndex) {
      case 0:
        if (useRanges) {
          startScale = randomRange(startScaleMin, startScaleMax);
          endScale = (sameEndScale) ? startScale : randomRange(endScaleMin, endScaleMax);
        } else {
          // Without ranges, the start and end scales are the same value, uniform in [0.5, 1.1).
          endScale = startScale = RANDOM.nextFloat() * 0.6f + 0.5f;
        }
        break;
      case 1:
        startScale = randomRange(startScaleMin, startScaleMax);
        endScale = (scaleVariance != -9999.9f) ? startScale + randomRange(-scaleVariance, scaleVariance) : randomRange(endScaleMin, endScaleMax);
        break;
      case 4:
        break;
      case 5:
        endScale = startScale = 1;
        break;
      case 8:
      case 11:
        // Styles 8 and 11 fall through into case 7's break after setting the scale to 1.
        endScale = startScale = 1;
      case 7:
        break;
      case 9: {
        endScale = startScale = 1;
        break;
      }
      case 10:
        switch (subType) {
          case 0:
            // Uniform in [0.5, 1.0), and constant over the particle's life.
            endScale = startScale = (0.5f + RANDOM.nextFloat() * 0.5f);
            break;
          case 1:
            endScale = startScale = 1;
            break;
        }
        break;
      default:
        super.initScale();
    }
  }

  /**
   * Styles 4 and 5 assign startX and endX, the same fields initPosition writes. The Gaussian
   * spread is scaled to 7/8 of extentX.
   */
  @Override public void initOffsetY() {
    switch (styleIndex) {
      case 4:
        startX = GaussianMath.randomSpread(RANDOM, 2.0f, 1.0f) * extentX * 7.0f / 8.0f;
        endX = GaussianMath.randomSpread(RANDOM, 2.0f, 1.0f) * extentX * 7.0f / 8.0f;
        break;
      case 5: {
        startX = GaussianMath.randomSpread(RANDOM, 2.0f, 1.0f) * extentX * 7.0f / 8.0f;
        endX = MathUtils.scaleOffset(GaussianMath.randomSpread(RANDOM, 2.0f, 1.0f), extentX, 6.0f, startX);
        break;
      }
      default:
        super.initOffsetY();
        break;
    }
  }

  /**
   * Style 4 draws startY offset by startX, then draws endY offset by the new startY. Style 5 sets
   * start 1 and end -1.2 when extentY is 1.
   */
  @Override public void updateRotation() {
    switch (styleIndex) {
      case 4: {
        startY = MathUtils.scaleOffset(GaussianMath.randomSpread(RANDOM, 2.0f, 1.0f), extentY, 2.0f, startX);
        endY = MathUtils.scaleOffset(GaussianMath.randomSpread(RANDOM, 2.0f, 1.0f), extentY, 2.0f, startY);
        break;
      }
      case 5:
        endY = -(startY = extentY) * 1.2f;
        break;
      default:
        super.updateRotation();
    }
  }

  /**
   * Most styles take alpha straight from the alpha interpolator. Style 1 does so only when a
   * resource name is present and is otherwise fully opaque. Style 10 subType 1 is always opaque.
   */
  @Override public void updateAlpha() {
    switch (styleIndex) {
      case 0:
      case 2:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 11:
        alpha = alphaInterpolator.getInterpolation(progress);
        break;
      case 1:
        if (!TextUtils.isEmpty(resourceName))
          alpha = alphaInterpolator.getInterpolation(progress);
        else
          alpha = 1;
        break;
      case 10:
        switch (subType) {
          case 0:
            alpha = alphaInterpolator.getInterpolation(progress);
            break;
          case 1:
            alpha = 1;
            break;
        }
        break;
      default:
        super.updateAlpha();
    }
  }

  /**
   * Styles 0, 4 and 7 hold the angle at 0 every frame, overriding anything set at init.
   */
  @Override public void updateAngle() {
    switch (styleIndex) {
      case 0:
      case 4:
      case 7:
        angle = 0;
        break;
      case 1:
        angle = lerp(startAngle, endAngle, angleInterpolator.getInterpolation(progress));
        // The axis interpolators are optional. When one is null, that axis keeps its value from
        // applyInitialSpin.
        if (axisXInterpolator != null) axisX = axisXInterpolator.getInterpolation(progress);
        if (axisYInterpolator != null) axisY = axisYInterpolator.getInterpolation(progress);
        break;
      case 3:
        // startAngle is -5 for this style, so the angle is -5 times the interpolator output.
        angle = angleInterpolator.getInterpolation(progress) * startAngle;
        break;
      case 8:
      case 11:
        // After 87.5% of the lifetime the axes and angle stop updating and keep their last values.
        // Both axes use the X interpolator's output, halved.
        if (progress <= 0.875f) {
          axisX = xInterpolator.getInterpolation(progress) * 0.5f;
          axisY = xInterpolator.getInterpolation(progress) * 0.5f;
          super.updateAngle();
        }
        break;
      case 12:
        switch (subType) {
          case 0:
          case 1:
            angle = 0;
            break;
          // The angle advances by a fixed step on each call, not by progress, so the spin rate
          // follows how often this runs. At 0.5 per call, the angle passes 360 on the 721st call.
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            // Keep spinning, wrapping back to zero after a full turn
            if (Math.abs(angle += spinStep) > 360) angle = 0;
            break;
          default:
            break;
        }
        break;
      default:
        super.updateAngle();
    }
  }

  @Override public void updatePosition() {
    switch (styleIndex) {
      case 3: {
        // X is fixed 0.9 item widths in from the -X edge. Only Y moves with progress.
        posX = -extentX + 0.9f * toUnitX(getItemWidth());
        posY = GaussianMath.scaledSum(yInterpolator.getInterpolation(progress), extentY, 0.01f, extentY * 0.7f);
        break;
      }
      case 4:
        // The base position is computed first so that applyTransform receives this frame's posX
        // and posY.
        super.updatePosition();
        applyTransform(transform, posX, posY);
        break;
      case 5:
        super.updatePosition();
        applyTransform(transform, posX, posY);
        break;
      case 8: {
        // Motion stops at 87.5% of the lifetime, matching the freeze in updateAngle, and the
        // particle rests at its last position until isFinished ends it.
        if (progress <= 0.875f) {
          float fraction = xInterpolator.getInterpolation(progress);
          posX = lerp(startX, endX, fraction);
          fraction = yInterpolator.getInterpolation(progress);
          posY = lerp(startY, endY, fraction);
          fraction = zInterpolator.getInterpolation(progress);
          posZ = lerp(startZ, endZ, fraction);
        }
        break;
      }
      case 11: {
        if (progress <= 0.875f) {
          float fraction = xInterpolator.getInterpolation(progress);
          posX = lerp(startX, endX, fraction);
          fraction = yInterpolator.getInterpolation(progress);
          posY = lerp(startY, endY, fraction);
          fraction = zInterpolator.getInterpolation(progress);
          posZ = lerp(startZ, endZ, fraction);
        }
        break;
      }
      case 12: {
        // Each subType is pinned to a fixed point. SubTypes 0, 2, 3 and 4 are measured inward from
        // the +X/+Y corner, and 1, 5 and 6 from the -X/-Y corner, in item-size units. Unknown
        // subTypes keep their last position.
        switch (subType) {
          case 0:
            posX = extentX - 7 * toUnitX(getItemWidth()) / 8;
            posY = extentY - toUnitY(getItemHeight());
            break;
          case 1:
            posX = -extentX + 7 * toUnitX(getItemWidth()) / 8;
            posY = -extentY + toUnitY(getItemHeight());
            break;
          case 2:
            posX = extentX - 1.5f * toUnitX(getItemWidth());
            posY = extentY - 3 * toUnitY(getItemHeight());
            break;
          case 3:
            posX = extentX - 1.2f * toUnitX(getItemWidth());
            posY = extentY - 4 * toUnitY(getItemHeight());
            break;
          case 4:
            posX = extentX - 3.5f * toUnitX(getItemWidth());
            posY = extentY - 1.5f * toUnitY(getItemHeight());
            break;
          case 5:
            posX = -extentX + 0.8f * toUnitX(getItemWidth());
            posY = -extentY + 3 * toUnitY(getItemHeight());
            break;
          case 6:
            posX = -extentX + toUnitX(getItemWidth());
            posY = -extentY + 1.2f * toUnitY(getItemHeight());
            break;
          default:
            break;
        }
        break;
      }
      default:
        super.updatePosition();
    }
  }

  /**
   * Styles 4 and 5 leave the scale untouched each frame. Styles 2, 3, 6, 7 and 12 force it to 1.
   */
  @Override public void updateScale() {
    switch (styleIndex) {
      case 2:
      case 3:
      case 6:
        scale = 1;
        break;
      case 4:
      case 5:
        break;
      case 7:
        scale = 1;
        break;
      case 12:
        scale = 1;
        break;
      default:
        super.updateScale();
    }
  }

  /**
   * Styles 8 and 11 return 2.0 from both this method and getMinScaleFactor.
   */
  @Override public float getMaxScaleFactor() {
    switch (styleIndex) {
      case 8:
      case 11:
        return 2.0f;
      default:
        return super.getMaxScaleFactor();
    }
  }

  @Override public float getMinScaleFactor() {
    switch (styleIndex) {
      case 8:
      case 11:
        return 2.0f;
      default:
        return super.getMinScaleFactor();
    }
  }

  /**
   * Several cases put one interpolator instance into more than one field. Style 9 sets no alpha
   * interpolator, and style 10 sets no Z interpolator, so those keep their earlier values.
   */
  @Override public void setupInterpolators() {
    switch (styleIndex) {
      case 0:
        // The base setup runs first. The alpha interpolator is then replaced only when no resource
        // name is set; in the reverse order, the base would overwrite it.
        super.setupInterpolators();
        if (TextUtils.isEmpty(resourceName)) alphaInterpolator = new BezierInterpolator(0.125f, 1.0f);
        break;
      case 2: {
        xInterpolator = yInterpolator = zInterpolator = scaleInterpolator = new AccelerateInterpolator(2.0f);
        alphaInterpolator = new BezierInterpolator(0.0f, 0.9f);
        angleInterpolator = new LinearInterpolator();
        break;
      }
      case 3:
        xInterpolator = new LinearInterpolator();
        yInterpolator = new KeyframeInterpolator(0, 1, 0, 1, 0, 1, 0);
        zInterpolator = xInterpolator;
        scaleInterpolator = xInterpolator;
        angleInterpolator = new KeyframeInterpolator(0, 1, 0, 1, 0);
        break;
      case 4: {
        xInterpolator = yInterpolator = scaleInterpolator = angleInterpolator = new LinearInterpolator();
        alphaInterpolator = new BezierInterpolator(0.125f, 0.75f);
        break;
      }
      case 5:
        xInterpolator = new LinearInterpolator();
        yInterpolator = new LinearInterpolator();
        scaleInterpolator = new AccelerateDecelerateInterpolator();
        angleInterpolator = new LinearInterpolator();
        alphaInterpolator = new BezierInterpolator(0.125f, 1.0f);
        break;
      case 6:
        xInterpolator = yInterpolator = zInterpolator = scaleInterpolator = new AccelerateInterpolator(2.0f);
        alphaInterpolator = new BezierInterpolator(0.0f, 0.9f);
        angleInterpolator = new LinearInterpolator();
        break;
      case 7: {
        xInterpolator = yInterpolator = zInterpolator = scaleInterpolator = angleInterpolator = new LinearInterpolator();
        alphaInterpolator = new KeyframeInterpolator(0, 1.5f, 0.5f, 1.5f, 0.5f, 1.5f, 0.5f, 1.5f, 0);
        break;
      }
      case 8:
        xInterpolator = new PowerInterpolator(2);
        yInterpolator = new PowerInterpolator(2);
        zInterpolator = new AccelerateInterpolator();
        scaleInterpolator = new LinearInterpolator();
        angleInterpolator = new PowerInterpolator(3);
        alphaInterpolator = new BezierInterpolator(0.1f, 0.875f);
        break;
      case 9:
        xInterpolator = new LinearInterpolator();
        yInterpolator = new LinearInterpolator();
        zInterpolator = xInterpolator;
        scaleInterpolator = new AccelerateDecelerateInterpolator();
        angleInterpolator = new LinearInterpolator();
        break;
      case 10:
        yInterpolator = xInterpolator = new DecelerateInterpolator();
        scaleInterpolator = new LinearInterpolator();
        angleInterpolator = new LinearInterpolator();
        alphaInterpolator = new BezierInterpolator(0.0f, 0.125f);
        break;
      case 11:
        xInterpolator = new PowerInterpolator(2);
        yInterpolator = new PowerInterpolator(2);
        zInterpolator = new AccelerateInterpolator();
        scaleInterpolator = new LinearInterpolator();
        angleInterpolator = new PowerInterpolator(3);
        alphaInterpolator = new BezierInterpolator(0.1f, 0.875f);
        break;
      default:
        super.setupInterpolators();
    }
  }

  /**
   * Styles 0, 7, 8, 9, 10 and 11 fill in defaults only when either bound is 0. For example, 0 and
   * 5000 under style 0 both become 8000 and 16000. Styles 2 to 6 always overwrite the bounds.
   */
  @Override public void setupDuration() {
    switch (styleIndex) {
      case 0:
        if (minDuration == 0 || maxDuration == 0) {
          minDuration = 8000;
          maxDuration = 16000;
        }
        break;
      case 2:
        minDuration = 6000;
        maxDuration = 12000;
        break;
      case 3:
        minDuration = 8000;
        maxDuration = 10000;
        break;
      case 4:
        minDuration = 8000;
        maxDuration = 16000;
        break;
      case 5:
        minDuration = 10000;
        maxDuration = 20000;
        break;
      case 6:
        minDuration = 3000;
        maxDuration = 8000;
        break;
      case 7: {
        if (minDuration == 0 || maxDuration == 0) {
          minDuration = 4000;
          maxDuration = 8000;
        }
        break;
      }
      case 8:
        if (minDuration == 0 || maxDuration == 0) {
          minDuration = 10000;
          maxDuration = 20000;
        }
        break;
      case 9: {
        if (minDuration == 0 || maxDuration == 0) {
          minDuration = 5000;
          maxDuration = 11000;
        }
        break;
      }
      case 10:
        switch (subType) {
          case 0:
            if (minDuration == 0 || maxDuration == 0) {
              minDuration = 8000;
              maxDuration = 16000;
            }
            break;
          case 1:
            if (minDuration == 0 || maxDuration == 0) {
              // A single fixed duration, because both bounds are equal.
              minDuration = maxDuration = 20000;
            }
            break;
        }
        break;
      case 11:
        if (minDuration == 0 || maxDuration == 0) {
          minDuration = 10000;
          maxDuration = 20000;
        }
        break;
      default:
        super.setupDuration();
    }
  }

  /**
   * Only style 3 forces this to true. Other styles defer to the base.
   */
  @Override public boolean usesRandomStart() {
    switch (styleIndex) {
      case 3:
        return true;
      default:
        return super.usesRandomStart();
    }
  }

  /**
   * Style 1 reads the looping flag instead of the base default. isBouncing, isWobbling and
   * isShrinking do the same with their own flags.
   */
  @Override public boolean isLooping() {
    switch (styleIndex) {
      case 1:
        return looping;
      default:
        return super.isLooping();
    }
  }

  /**
   * Styles 10 and 12 always report gravity, whatever gravityEnabled holds.
   */
  @Override public boolean hasGravity() {
    switch (styleIndex) {
      case 1:
        return gravityEnabled;
      case 10:
        return true;
      case 12:
        return true;
      default:
        return super.hasGravity();
    }
  }

  @Override public boolean isBouncing() {
    switch (styleIndex) {
      case 1:
        return bouncing;
      default:
        return super.isBouncing();
    }
  }

  @Override public boolean isWobbling() {
    switch (styleIndex) {
      case 1:
        return wobbling;
      default:
        return super.isWobbling();
    }
  }

  /**
   * Styles 8 and 11 are always reported as flipped. Other styles defer to the base.
   */
  @Override public boolean isFlipped() {
    switch (styleIndex) {
      case 8:
      case 11:
        return true;
      default:
        return super.isFlipped();
    }
  }

  @Override public boolean isShrinking() {
    switch (styleIndex) {
      case 1:
        return shrinking;
      default:
        return super.isShrinking();
    }
  }

  /**
   * Styles 5, 8, 10 and 11 finish when elapsed equals lifetime, while the others need elapsed to
   * exceed it. Style 9 also ends once posY drops below getExitY(). Any other style, including 12,
   * returns false here.
   */
  @Override public final boolean isFinished() {
    switch (styleIndex) {
      case 0:
        return elapsed > lifetime;
      case 1:
        return elapsed > lifetime;
      case 2:
        return elapsed > lifetime;
      case 3:
        return elapsed > lifetime;
      case 4:
        return elapsed > lifetime;
      case 5:
        return elapsed >= lifetime;
      case 6:
        return elapsed > lifetime;
      case 7:
        return elapsed > lifetime;
      case 8:
        return elapsed >= lifetime;
      case 9:
        return (elapsed >= lifetime || posY < getExitY());
      case 10:
        return elapsed >= lifetime;
      case 11:
        return elapsed >= lifetime;
      default:
        return false;
    }
  }

  /**
   * Unlike the first constructor, this one hands subType, pivots and the gravity flag to the base
   * class.
   */
  public BurstAnimator(int[] minDurations, int[] maxDurations, int[] sizes, int subType, int[] pivots, boolean gravityEnabled, int styleIndex) {
    super(minDurations, maxDurations, sizes, subType, pivots, gravityEnabled);
    this.styleIndex = styleIndex;
  }
}
