package unnamed;

/** Where the icon shape is stored: the launcher's settings provider. */
public class IconMaskRepository {
    public final ContentSource source;

    public IconMaskRepository(ContentSource source) {
        this.source = source;
    }
}
