package diskcache;

import java.util.Comparator;

/** Orders the cache's entries oldest first, so that trimming drops the oldest. */
final class EntryAgeComparator implements Comparator<Object> {
    private final DiskCache cache;

    EntryAgeComparator(DiskCache cache) {
        this.cache = cache;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((CacheEntry) first).lastModified, ((CacheEntry) second).lastModified);
    }
}
