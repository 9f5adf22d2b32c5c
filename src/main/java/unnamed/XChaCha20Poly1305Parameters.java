package unnamed;

import j$.util.Objects;

public final class XChaCha20Poly1305Parameters extends ParameterSpecBase {
    public final PathShape variant;

    public XChaCha20Poly1305Parameters(PathShape variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasPrefix() {
        return this.variant != PathShape.NONE;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof XChaCha20Poly1305Parameters) && ((XChaCha20Poly1305Parameters) obj).variant == this.variant;
    }

    public final int hashCode() {
        return Objects.hash(XChaCha20Poly1305Parameters.class, this.variant);
    }

    public final String toString() {
        return "XChaCha20Poly1305 Parameters (variant: " + String.valueOf(this.variant) + ")";
    }
}
