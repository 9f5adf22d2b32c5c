package unnamed;

/** Stand-in for a library's scope base type that DatabaseQueryFunction kind 3 narrows to ConcreteScope. */
public abstract class ScopeBase {
}
