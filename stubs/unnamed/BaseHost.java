package unnamed;

/** Stand-in for the ads SDK's base host. */
public interface BaseHost {
}
