/*
 * Output stream that discards every byte; the array writes still reject a null array, and the
 * ranged one throws unless off through off plus len lies within the array.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(byte[] bytes, int off, int len) {
        bytes.getClass();
        Preconditions.checkPositionIndexes(off, off + len, bytes.length);
    }

    @Override
    public final void write(byte[] bytes) {
        bytes.getClass();
    }

    @Override
    public final void write(int i) {
    }
}
