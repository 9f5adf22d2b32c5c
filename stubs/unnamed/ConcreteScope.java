package unnamed;

/** Stand-in for the library scope kind that DatabaseQueryFunction kind 3 keeps. */
public class ConcreteScope extends ScopeBase {
}
