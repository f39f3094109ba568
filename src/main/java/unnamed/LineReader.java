/*
 * Reads lines from an InputStream through an 8192-byte buffer and accepts only
 * Util.DEFAULT_CHARSET. readLine scans the buffered bytes for '\n'. If a line runs past the buffer
 * end, the pieces are copied into a LineReaderBuffer while the buffer is refilled until a '\n'
 * appears. Each path drops one '\r' before the '\n'. Every call locks on the stream.
 */
package unnamed;

import com.valsania.childpaint.bitmap.core.Util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

	/**
	 * Null once the reader is closed. The unread bytes are buf[pos, end).
	 */
	private byte					buf[];
	final Charset					charset;
	private int						end;
	private final InputStream		in;
	private int						pos;

	private LineReader(InputStream in, Charset charset, byte unused) {
		super();
		if (in == null || charset == null)
			throw new NullPointerException();
		if (!charset.equals(Util.DEFAULT_CHARSET)) {
			throw new IllegalArgumentException("Unsupported encoding");
		} else {
			this.in = in;
			this.charset = charset;
			buf = new byte[8192];
			return;
		}
	}

	@Override
	public final void close() throws IOException {
		synchronized (in) {
			if (buf != null) {
				buf = null;
				in.close();
			}
			return;
		}
	}

	public final String readLine() throws IOException {
		synchronized (in) {
			if (buf == null)
				throw new IOException("LineReader is closed");
			// At end of stream fillBuf throws EOFException, so readLine never returns a final line
			// that lacks '\n'.
			if (pos >= end)
				fillBuf();
			int i;
			for (i = pos; i != end; i++)
				if (buf[i] == 10) {
					int j = i;
					// Example: "ab\r\n" at pos 0 finds '\n' at index 3. buf[2] is 13, so j is 2,
					// "ab" is returned and pos becomes 4.
					if (i != pos && buf[i - 1] == 13)
						j = i - 1;
					String line = new String(buf, pos, j - pos, charset.name());
					pos = i + 1;
					return line;
				}

			// The capacity is the leftover byte count plus 80 bytes of slack for the continuation.
			ByteArrayOutputStream out = new LineReaderBuffer(this, (end
					- pos + 80));
			do {
				// The leftover bytes must be copied out before fillBuf overwrites buf from index
				// 0.
				out.write(buf, pos, end - pos);
				end = -1;
				fillBuf();
				for (i = pos; i != end; i++)
					if (buf[i] == '\n') {
						// Only the bytes before '\n' are appended. A '\r' here, or one left at the
						// end of the previous chunk, is stripped by LineReaderBuffer.toString.
						if (i != pos)
							out.write(buf, pos, i - pos);
						pos = i + 1;
						return out.toString();
					}

			} while (true);
		}
	}

	private void fillBuf() throws IOException {
		int i = in.read(buf, 0, buf.length);
		if (i == -1) {
			throw new EOFException();
		} else {
			pos = 0;
			end = i;
			return;
		}
	}

	public LineReader(InputStream in, Charset charset) {
		this(in, charset, (byte) 0);
	}
}
