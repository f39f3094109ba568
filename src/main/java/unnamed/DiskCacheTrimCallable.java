/*
 * Trims an LruDiskCache under the cache's own lock. When the journal writer is non-null it calls
 * trimToSize. If journalRebuildRequired is then true, it rebuilds the journal and resets the
 * redundant-operation count. call always returns null.
 */
package unnamed;

import com.valsania.childpaint.bitmap.core.LruDiskCache;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class DiskCacheTrimCallable implements Callable {

	final	 LruDiskCache cache;

	public DiskCacheTrimCallable(LruDiskCache cache)
    {
        super();
        this.cache = cache;
    }

    @Override
    public final Object call()
        throws IOException
    {
        return trimIfNeeded();
    }

    private Void trimIfNeeded()
        throws IOException
    {
        // Synchronizing on the cache object serializes this trim with any other code that locks
        // the same cache.
        synchronized (cache)
        {
            // A null journal writer skips trimming and rebuilding entirely.
            if (LruDiskCache.getJournalWriter(cache) != null)
            {
                LruDiskCache.trimToSize(cache);
                if (LruDiskCache.journalRebuildRequired(cache))
                {
                    LruDiskCache.rebuildJournal(cache);
                    LruDiskCache.resetRedundantOpCount(cache);
                }
            }
        }
        return null;
    }
}
