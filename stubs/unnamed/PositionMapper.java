package unnamed;

/** Stand-in for Compose's mapping of a screen position (packed offset) to the layout's. */
public interface PositionMapper {
    long screenToLocal(long position);
}
