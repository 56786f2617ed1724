package diskcache;

/** Hears the entries the disk cache loaded from its folder. */
public interface LoadCallback {
    void onLoaded(CacheItem[] entries);
}
