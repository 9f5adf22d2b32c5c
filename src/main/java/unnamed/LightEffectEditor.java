/*
 * Holds one mutable Effect per editor; its setters store values as given, without clamping.
 */
package unnamed;

/** Edits a light effect of the icon studio: the light's angle, radius and opacity. */
public class LightEffectEditor {
    private final Effect effect = new Effect();

    public Effect effect() {
        return effect;
    }

    public static class Effect {
        /**
         * angle and radius start at 0; only opacity has an initializer, 1.
         */
        public float angle, radius, opacity = 1f;

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public void setOpacity(float opacity) {
            this.opacity = opacity;
        }
    }
}
