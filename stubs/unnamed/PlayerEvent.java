package unnamed;

/** Stand-in for a media player's event. */
public class PlayerEvent {
}
