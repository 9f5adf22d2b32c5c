/*
 * A plain holder of a context and a uri builder, both typed Object, so each user casts them to the
 * type it needs.
 */
package unnamed;

/** A content provider reached through a context's resolver, and the builder of its setting uris. */
public class ContentSource {
    public final Object context;
    public final Object uriBuilder;

    public ContentSource(Object context, Object uriBuilder) {
        this.context = context;
        this.uriBuilder = uriBuilder;
    }
}
