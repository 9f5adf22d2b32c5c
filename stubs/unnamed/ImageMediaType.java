package unnamed;

/** Stand-in for androidx.activity's photo picker ImageOnly media type. */
public final class ImageMediaType {
    public static final ImageMediaType INSTANCE = new ImageMediaType();
}
