package unnamed;

/** Stand-in for Tink's parameters base class: whether keys of these parameters carry an output prefix. */
public abstract class ParameterSpecBase {
    public abstract boolean hasPrefix();
}
