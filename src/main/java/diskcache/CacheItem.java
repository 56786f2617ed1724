package diskcache;

/** An entry the disk cache holds. */
public interface CacheItem {
}
