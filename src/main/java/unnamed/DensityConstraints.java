/*
 * Immutable value pairing a density provider with a packed constraints long, compared by density
 * equality and by PackedConstraints.equalsImpl on the packed value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DensityConstraints {
    public final DensityProvider density;
    public final long constraints;

    public DensityConstraints(DensityProvider density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DensityConstraints)) return false;
        DensityConstraints that = (DensityConstraints) other;
        return Intrinsics.areEqual(density, that.density)
                && PackedConstraints.equalsImpl(constraints, that.constraints);
    }

    @Override
    public final int hashCode() {
        int result = density.hashCode();
        // XORs the high and low 32 bits of constraints, the same mix Long.hashCode uses, then
        // combines it with the density hash by the usual multiply-by-31 step.
        result = result * 31 + (int) (constraints ^ (constraints >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // Renders constraints through PackedConstraints.describe instead of printing the raw long.
        return "BoxWithConstraintsScopeImpl(density=" + density
                + ", constraints=" + PackedConstraints.describe(constraints) + ")";
    }
}
