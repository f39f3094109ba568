package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class CacheFileFilter implements FilenameFilter{

	@Override
	public final boolean accept(File file, String s)
    {
        // Matches only by the case-sensitive "cache_" prefix. The directory argument is ignored.
        return s.startsWith("cache_");
    }
}
