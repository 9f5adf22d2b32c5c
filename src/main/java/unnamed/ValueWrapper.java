/*
 * Holds an optional code, source info, settings info and a BigInteger amount, all fixed at
 * construction. Getters expose the code, source and settings; amount is read only through its
 * public field.
 */
package unnamed;

import java.math.BigInteger;

public final class ValueWrapper extends WrappedValue {
    public final Integer code;
    public final SourceInfo source;
    public final SettingsInfo settings;
    public final BigInteger amount;

    public ValueWrapper(SourceInfo source, BigInteger amount, SettingsInfo settings, Integer code) {
        this.source = source;
        this.amount = amount;
        this.settings = settings;
        this.code = code;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final Source getSource() {
        return this.source;
    }

    @Override
    public final SettingsInfo getSettings() {
        return this.settings;
    }
}
