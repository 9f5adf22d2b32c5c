package unnamed;

/** Stand-in for Media3's TimeBar, renamed: the bar of a player's position and buffered position. */
public interface PlaybackTimeBar {
    void setPosition(long positionMs);

    void setBufferedPosition(long bufferedPositionMs);
}
