/*
 * read lags tailLength bytes behind the wrapped stream. The first read fills the tail buffer. Each
 * later read pulls fresh bytes, hands out the oldest and shifts the rest back into the tail. Bytes
 * still held at end of stream never come from read.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Holds the last tailLength bytes of the stream back from read; readRemaining gives them once the
 * stream is drained.
 */
public class CountingInputStream extends FilterInputStream {
    private final byte[] tail;
    private int tailCount;
    private boolean eof;

    public CountingInputStream(InputStream in, int tailLength) {
        super(in);
        tail = new byte[tailLength];
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int n;
        while ((n = read(one, 0, 1)) == 0) {
        }
        return n < 0 ? -1 : one[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        // If the stream ends before the tail fills, read returns -1 at once. A 3-byte stream with
        // tailLength 4 gives nothing from read, and readRemaining returns all 3 bytes.
        while (!eof && tailCount < tail.length) {
            int n = in.read(tail, tailCount, tail.length - tailCount);
            if (n < 0) {
                eof = true;
            } else {
                tailCount += n;
            }
        }
        if (eof) {
            return -1;
        }
        // the tail is full: read fresh bytes behind it and hand out the oldest ones
        byte[] fresh = new byte[len];
        int n = in.read(fresh, 0, len);
        if (n < 0) {
            eof = true;
            return -1;
        }
        byte[] joined = new byte[tail.length + n];
        System.arraycopy(tail, 0, joined, 0, tail.length);
        System.arraycopy(fresh, 0, joined, tail.length, n);
        System.arraycopy(joined, 0, buffer, off, n);
        // Example: tail ABCD and fresh EF (n = 2) join to ABCDEF; the caller gets AB and the tail
        // becomes CDEF.
        System.arraycopy(joined, n, tail, 0, tail.length);
        return n;
    }

    public byte[] readRemaining() throws IOException {
        byte[] skip = new byte[256];
        while (read(skip, 0, skip.length) >= 0) {
        }
        return Arrays.copyOf(tail, tailCount);
    }

    @Override
    public int available() throws IOException {
        // Subtracts the bytes that are still to be held back, clamped at zero.
        return Math.max(0, in.available() + tailCount - tail.length);
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
