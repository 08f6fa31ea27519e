/*
 * Decrypts a wrapped stream with a NativeGCMCipher while it is read. Bulk reads pull bytes from a
 * CountingInputStream and decrypt them in place with cipher.update. On end of stream, or on close,
 * finish passes source.readRemaining() to decryptFinal and destroys the cipher. Single-byte read,
 * mark and reset are unsupported, so callers must use the array read methods.
 */
package unnamed;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends InputStream {
    /**
     * Guards finish so decryptFinal and destroy run at most once, whether end of stream or close
     * triggers them first.
     */
    private boolean finished;
    private final CountingInputStream source;
    private final NativeGCMCipher cipher;
    private byte[] skipBuffer;

    public DecryptingInputStream(InputStream is, NativeGCMCipher nativeGcmCipher, int buffSize) {
        super();
        finished = false;
        source = new CountingInputStream(is, buffSize);
        cipher = nativeGcmCipher;
    }

    private void finish() throws IOException {
        if (finished) {
            return;
        }

        this.finished = true;

        try {
            byte[] bytes = source.readRemaining();
            cipher.decryptFinal(bytes, bytes.length);
        } finally {
            // The cipher is destroyed even when decryptFinal throws.
            cipher.destroy();
        }
    }

    @Override  // java.io.InputStream
    public int available() throws IOException {
        return source.available();
    }

    @Override  // java.io.InputStream
    public void close() throws IOException {
        try {
            // Finishing comes before closing the source; the finally still closes the source if
            // finish throws.
            finish();
        } finally {
            source.close();
        }
    }

    @Override  // java.io.InputStream
    public void mark(int paramInt) {
        throw new UnsupportedOperationException();
    }

    @Override  // java.io.InputStream
    public boolean markSupported() {
        return false;
    }

    @Override  // java.io.InputStream
    public int read() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override  // java.io.InputStream
    public synchronized void reset() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override  // java.io.InputStream
    public long skip(long n) throws IOException {
        // The 256-byte scratch buffer is created on first skip and reused; skipped bytes are still
        // read and decrypted.
        if (skipBuffer == null) {
            skipBuffer = new byte[256];
        }

        long skipped = 0;
        long toSkip = n;
        while (true) {
            if (toSkip <= 0) {
                break;
            }

            // Each round reads at most 256 bytes; skipping 600 from a source that fills every
            // request takes reads of 256, 256 and 88.
            int len = ((int)Math.min(toSkip, skipBuffer.length));
            int readCount = read(skipBuffer, 0, len);
            if (readCount < 0) {
                break;
            }

            skipped += readCount;
            toSkip -= readCount;
        }

        // When nothing was skipped, including n <= 0 or an already exhausted stream, the result is
        // -1 rather than 0.
        if (skipped == (0)) {
            skipped = -1;
        }

        return skipped;
    }

    @Override  // java.io.InputStream
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override  // java.io.InputStream
    public int read(byte[] buffer, int off, int len) throws IOException {
        // Only the upper bound is checked: a 10-byte buffer with off 8 and len 4 throws with index
        // 12.
        if (buffer.length < (off + len)) {
            throw new ArrayIndexOutOfBoundsException(off + len);
        }

        int bytesRead = source.read(buffer, off, len);
        // Reaching the source's end runs finish before -1 is returned, so a reader that drains the
        // stream triggers decryptFinal.
        if (bytesRead == -1) {
            finish();
            return -1;
        }

        // Decrypts the bytes just read in place, and returns the count that cipher.update reports
        // to the caller.
        return cipher.update(buffer, off, bytesRead, buffer, off);
    }
}
