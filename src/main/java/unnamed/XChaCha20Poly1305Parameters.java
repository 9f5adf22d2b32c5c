/*
 * Tink parameters for XChaCha20-Poly1305 keys. The only setting is the output prefix variant, and
 * equality, hashing and the text form all depend on it alone.
 */
package unnamed;

import com.google.crypto.tink.Parameters;

import java.util.Objects;

public final class XChaCha20Poly1305Parameters extends Parameters {
    public final OutputPrefixType variant;

    public XChaCha20Poly1305Parameters(OutputPrefixType variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant except NO_PREFIX adds a key-id prefix to outputs, so keys built from these
        // parameters need an id.
        return this.variant != OutputPrefixType.NO_PREFIX;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof XChaCha20Poly1305Parameters) && ((XChaCha20Poly1305Parameters) obj).variant == this.variant;
    }

    public final int hashCode() {
        // The class is part of the hash, so this is not just the hash of the variant alone.
        return Objects.hash(XChaCha20Poly1305Parameters.class, this.variant);
    }

    public final String toString() {
        return "XChaCha20Poly1305 Parameters (variant: " + String.valueOf(this.variant) + ")";
    }
}
