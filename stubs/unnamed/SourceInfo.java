package unnamed;

/** Stand-in for a library's value source description. */
public class SourceInfo implements Source {
}
