package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads lines ending in LF through an 8192-byte buffer and drops a CR right before the LF. Only
 * UTF-8 is accepted.
 */
public final class LineReader
implements Closeable {
    public final Charset charset;
    public final InputStream inputStream;
    public byte[] buf;
    public int end;
    public int pos;

    /**
     * A null charset throws a NullPointerException. Any charset other than StandardCharsets.UTF_8
     * is rejected.
     */
    public LineReader(InputStream inputStream, Charset charset) {
        if (charset != null) {
            if (charset.equals(StandardCharsets.UTF_8)) {
                this.inputStream = inputStream;
                this.charset = charset;
                this.buf = new byte[8192];
                return;
            }
            throw new IllegalArgumentException("Unsupported encoding");
        }
        throw null;
    }

    public final void fillBuffer() throws IOException {
        InputStream input = this.inputStream;
        byte[] buffer = this.buf;
        int read = input.read(buffer, 0, buffer.length);
        // End of stream throws EOFException. So a final line without an LF is not returned, and
        // any bytes already collected for it are lost.
        if (read == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.end = read;
    }

    public final String readLine() throws IOException {
        // Reading and closing both lock on the input stream, so close cannot null the buffer in
        // the middle of a read.
        synchronized (this.inputStream) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                this.fillBuffer();
            }
            for (int index = this.pos; index != this.end; index++) {
                byte[] buffer = this.buf;
                if (buffer[index] == 10) {
                    int start = this.pos;
                    int lineEnd;
                    // A CR right before the LF is not part of the line.
                    if (index != start) {
                        lineEnd = index - 1;
                        if (buffer[lineEnd] != 13) {
                            lineEnd = index;
                        }
                    } else {
                        lineEnd = index;
                    }
                    // For example, bytes "ab\r\n" give "ab", and a lone "\n" gives an empty line.
                    String line = new String(buffer, start, lineEnd - start, this.charset.name());
                    this.pos = index + 1;
                    return line;
                }
            }
            // There is no LF in the buffer. The remaining bytes are collected in an output buffer
            // with 80 spare bytes, and more data is read until an LF appears.
            ByteArrayOutputStream output = new ByteArrayOutputStream(this.end - this.pos + 80){

                @Override
                public final String toString() {
                    // A CR that was split from its LF across buffer fills ends up as the last byte
                    // collected, so it is dropped here.
                    int length = this.count > 0 && this.buf[this.count - 1] == 13 ? this.count - 1 : this.count;
                    try {
                        return new String(this.buf, 0, length, LineReader.this.charset.name());
                    }
                    catch (UnsupportedEncodingException unsupportedEncodingException) {
                        throw new AssertionError(unsupportedEncodingException);
                    }
                }
            };
            while (true) {
                byte[] buffer = this.buf;
                int start = this.pos;
                output.write(buffer, start, this.end - start);
                // end is set to -1 before refilling. If fillBuffer throws, pos >= end then holds,
                // and the next readLine refills instead of rereading bytes it already copied.
                this.end = -1;
                this.fillBuffer();
                for (int index = this.pos; index != this.end; index++) {
                    byte[] current = this.buf;
                    if (current[index] == 10) {
                        int lineStart = this.pos;
                        if (index != lineStart) {
                            output.write(current, lineStart, index - lineStart);
                        }
                        this.pos = index + 1;
                        return output.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.inputStream) {
            // Closing twice has no effect. After close, readLine throws IOException.
            if (this.buf != null) {
                this.buf = null;
                this.inputStream.close();
            }
        }
    }
}
