/*
 * File name filter that accepts only names starting with "cache_", whatever the directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class CacheFileFilter implements FilenameFilter{

	@Override
	public final boolean accept(File dir, String filename)
    {
        return filename.startsWith("cache_");
    }
}
