package unnamed;

/** Stand-in for a library's base of single shared instances. */
public abstract class SingletonBase {
}
