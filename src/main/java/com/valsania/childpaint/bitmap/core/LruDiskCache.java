/*
 * Keeps the bookkeeping of a journal-backed disk cache: entries in an access-ordered map, a
 * running byte total and an append-only journal writer. trimToSize evicts from the least recently
 * used end, deleting each entry's files and appending REMOVE lines. rebuildJournal rewrites the
 * journal from the live entries into journal.tmp, renames that over journal and reopens it for
 * appending. redundantOpCount counts journal lines made obsolete, and journalRebuildRequired
 * decides from it when to rebuild. Each method is static and takes the cache as an argument.
 */
package com.valsania.childpaint.bitmap.core;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;

import unnamed.DiskCacheEntry;

/**
 * Disk cache of entries with valueCount files each, recorded in a journal. Only the members that
 * its inner classes in unnamed/ (DiskCacheEntry, EditorOutputStream, DiskCacheTrimCallable) call
 * are here.
 */
public final class LruDiskCache {

	private final File									directory;
	private final File									journalFile;
	private final int									appVersion;
	private final int									valueCount;
	private final long									maxSize;
	private long										size;
	private Writer										journalWriter;
	/**
	 * accessOrder true makes iteration run from the least recently accessed entry, which is the
	 * order trimToSize evicts in.
	 */
	private final LinkedHashMap<String, DiskCacheEntry>	lruEntries	= new LinkedHashMap<String, DiskCacheEntry>(
																			0, 0.75f, true);
	private int											redundantOpCount;

	private LruDiskCache(File directory, int appVersion, int valueCount, long maxSize) {
		this.directory = directory;
		this.journalFile = new File(directory, "journal");
		this.appVersion = appVersion;
		this.valueCount = valueCount;
		this.maxSize = maxSize;
	}

	public static int getValueCount(LruDiskCache cache) {
		return cache.valueCount;
	}

	public static File getDirectory(LruDiskCache cache) {
		return cache.directory;
	}

	// null once the cache is closed
	public static Writer getJournalWriter(LruDiskCache cache) {
		return cache.journalWriter;
	}

	public static void resetRedundantOpCount(LruDiskCache cache) {
		cache.redundantOpCount = 0;
	}

	public static boolean journalRebuildRequired(LruDiskCache cache) {
		// For example, 2500 redundant lines with 1000 entries needs a rebuild, but 2500 with 3000
		// entries does not.
		return cache.redundantOpCount >= 2000 && cache.redundantOpCount >= cache.lruEntries.size();
	}

	// 删除最久未使用的条目，直到总大小不超过maxSize
	public static void trimToSize(LruDiskCache cache) throws IOException {
		Iterator<DiskCacheEntry> it = cache.lruEntries.values().iterator();
		// Stops as soon as the total fits in maxSize; if every remaining entry is being edited,
		// the loop ends with size still above maxSize.
		while (cache.size > cache.maxSize && it.hasNext()) {
			DiskCacheEntry entry = it.next();
			// Entries being edited are skipped and left in place.
			if (entry.currentEditor != null)
				continue;
			for (int i = 0; i < cache.valueCount; i++) {
				deleteIfExists(entry.getCleanFile(i));
				cache.size -= entry.lengths[i];
				entry.lengths[i] = 0;
			}
			cache.redundantOpCount++;
			// The journal writer must still be open here, so trimming after the cache is closed
			// fails.
			cache.journalWriter.append("REMOVE " + entry.key + '\n');
			// Removes through the iterator, so iteration can go on without a
			// ConcurrentModificationException.
			it.remove();
		}
	}

	private static void deleteIfExists(File file) throws IOException {
		// A missing file is fine; an existing file that cannot be deleted throws, which stops
		// trimToSize partway through.
		if (file.exists() && !file.delete())
			throw new IOException("failed to delete " + file);
	}

	// 用当前条目重写日志，去掉多余的记录
	public static void rebuildJournal(LruDiskCache cache) throws IOException {
		if (cache.journalWriter != null)
			cache.journalWriter.close();
		File journalTmp = new File(cache.directory, "journal.tmp");
		Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalTmp),
				Util.DEFAULT_CHARSET));
		try {
			// Header: the format name, format version 1, the app version, the value count, then a
			// blank line.
			writer.write("libcore.io.DiskLruCache\n1\n" + cache.appVersion + "\n" + cache.valueCount
					+ "\n\n");
			for (DiskCacheEntry entry : cache.lruEntries.values())
				writer.write(entry.currentEditor != null ? "DIRTY " + entry.key + '\n' : "CLEAN "
						+ entry.key + entry.getLengths() + '\n');
		} finally {
			writer.close();
		}
		// Writing to journal.tmp and then renaming leaves the old journal in place until the new
		// one is complete.
		if (!journalTmp.renameTo(cache.journalFile))
			throw new IOException("failed to rename " + journalTmp);
		// Reopens in append mode so that later operations add lines after the rebuilt content.
		cache.journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
				cache.journalFile, true), Util.DEFAULT_CHARSET));
	}

	public static final class Editor {

		/**
		 * Set by markError.
		 */
		private boolean	hasErrors;

		private Editor() {
		}

		public static void markError(Editor editor) {
			editor.hasErrors = true;
		}
	}
}
