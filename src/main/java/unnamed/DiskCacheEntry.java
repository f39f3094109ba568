/*
 * Holds the bookkeeping for one key in an LruDiskCache: one length per value slot, whether the
 * entry is readable, its current editor and a sequence number. Lengths move to and from journal
 * text through getLengths and setLengths. Each slot i maps to a clean file "key.i" and a dirty
 * file "key.i.tmp" in the cache directory.
 */
package unnamed;

import com.valsania.childpaint.bitmap.core.LruDiskCache;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

// 属于 LruDiskCache（存本地缓存）
// 此类是维护实体并且存入本地相应的key值，以便以后使用
public final class DiskCacheEntry {

	final LruDiskCache	cache;
	public final String	key;
	/**
	 * The array size is fixed at construction to the cache's value count, so setLengths must
	 * receive exactly that many values.
	 */
	public final long	lengths[];
	public boolean		readable;
	public LruDiskCache.Editor	currentEditor;
	public long			sequenceNumber;

    private
	DiskCacheEntry(LruDiskCache cache, String key) {
		super();
		this.cache = cache;
		this.key = key;
		lengths = new long[LruDiskCache.getValueCount(cache)];
	}

	// 将 lengths 中的值逐个以空格开头拼接
	public final String getLengths() {
		StringBuilder stringbuilder = new StringBuilder();
		long sizes[];
		int count = (sizes = lengths).length;
		for (int i = 0; i < count; i++) {
			long size = sizes[i];
			stringbuilder.append(' ').append(size);
		}

		return stringbuilder.toString();
	}

	/**
	 * A wrong count or a non-numeric value raises an IOException that lists the values. If parsing
	 * fails partway, the slots already parsed keep their new values.
	 */
	public final void setLengths(String values[]) throws IOException {
		if (values.length != LruDiskCache.getValueCount(cache))
			throw invalidLengths(values);
		try {
			for (int i = 0; i < values.length; i++)
				lengths[i] = Long.parseLong(values[i]);

			return;
		} catch (NumberFormatException numberformatexception) {
			throw invalidLengths(values);
		}
	}

	/**
	 * Always throws. The IOException return type lets callers write "throw invalidLengths(values)".
	 */
	private static IOException invalidLengths(String values[]) throws IOException {
		throw new IOException("unexpected journal line: "
				+ Arrays.toString(values));
	}

	public final File getCleanFile(int i) {
		return new File(LruDiskCache.getDirectory(cache), (new StringBuilder())
				.append(key).append(".").append(i).toString());
	}

	/**
	 * Example: key "abc" with i 0 gives "abc.0.tmp", beside the clean file "abc.0".
	 */
	public final File getDirtyFile(int i) {
		return new File(LruDiskCache.getDirectory(cache), (new StringBuilder())
				.append(key).append(".").append(i).append(".tmp").toString());
	}

    /**
     * The byte parameter is ignored; this public constructor only delegates to the private one.
     */
    public DiskCacheEntry(LruDiskCache cache, String key, byte unused ) {
    	this(cache, key);
    }
}
