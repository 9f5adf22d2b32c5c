package unnamed;

/** Stand-in for a media player's metadata. */
public class MediaDetails {
}
