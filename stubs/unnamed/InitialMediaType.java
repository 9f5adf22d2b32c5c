package unnamed;

/** Stand-in for androidx.activity's photo picker default media type (images and videos). */
public final class InitialMediaType {
    public static final InitialMediaType INSTANCE = new InitialMediaType();
}
