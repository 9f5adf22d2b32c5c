package unnamed;

import java.io.IOException;

/** Stand-in for the reader of Glide's image header parser: big-endian reads of a header. */
public interface ByteStreamReader {
    short readByte() throws IOException;

    int readUnsignedShort() throws IOException;

    long skip(long n) throws IOException;
}
