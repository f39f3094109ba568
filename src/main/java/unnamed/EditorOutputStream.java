/*
 * Wraps the output stream of an LruDiskCache editor so that no write, flush or close throws. Each
 * IOException is swallowed and reported through LruDiskCache.Editor.markError. The editor, not the
 * caller, therefore holds the record of the failure.
 */
package unnamed;

import com.valsania.childpaint.bitmap.core.LruDiskCache;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// 属于 LruDiskCache（存本地缓存）
public final class EditorOutputStream extends FilterOutputStream {

	final LruDiskCache.Editor	editor;

	/**
	 * The byte parameter is ignored; this constructor only delegates.
	 */
	public EditorOutputStream(LruDiskCache.Editor editor,
			OutputStream out, byte unused) {
		this(editor, out);
	}

	private EditorOutputStream(LruDiskCache.Editor editor,
			OutputStream out) {
		super(out);
		this.editor = editor;
	}

	@Override
	public final void write(int i) {
		try {
			out.write(i);
		} catch (IOException ioexception) {
			// 写入出错时标记编辑器出错
			LruDiskCache.Editor.markError(editor);
		}
	}

	/**
	 * This override sends the whole range to out in one call. FilterOutputStream's default would
	 * pass it through write(int) one byte at a time.
	 */
	@Override
	public final void write(byte[] buffer, int offset, int length) {
		try {
			out.write(buffer, offset, length);
		} catch (IOException ioexception) {
			// 写入出错时标记编辑器出错
			LruDiskCache.Editor.markError(editor);
		}
	}

	/**
	 * Unlike FilterOutputStream.close, this does not flush before closing out.
	 */
	@Override
	public final void close() {
		try {
			out.close();
		} catch (IOException ioexception) {
			// 关闭出错时标记编辑器出错
			LruDiskCache.Editor.markError(editor);
		}
	}

	@Override
	public final void flush() {
		try {
			out.flush();
		} catch (IOException ioexception) {
			// 刷新出错时标记编辑器出错
			LruDiskCache.Editor.markError(editor);
		}
	}

}
