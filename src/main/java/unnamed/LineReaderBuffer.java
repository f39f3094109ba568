/*
 * ByteArrayOutputStream that LineReader uses for lines spanning refills. An unsupported charset
 * name surfaces as an AssertionError, since LineReader accepts only Util.DEFAULT_CHARSET.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

// 去掉行尾回车符后按读取器的编码转换为字符串
final class LineReaderBuffer extends ByteArrayOutputStream {

	final LineReader	reader;

	LineReaderBuffer(LineReader reader, int initialSize) {
		super(initialSize);
		this.reader = reader;
	}

	@Override
	public final String toString() {
		int i = count;
		if (i > 0 && buf[count - 1] == 13)
			i = count - 1;
		try {
			return new String(buf, 0, i, reader.charset.name());
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			throw new AssertionError(unsupportedencodingexception);
		}
	}
}
