package unnamed;

import java.io.IOException;

/** Stand-in for the end-of-file error of Glide's image header reader. */
public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
