package diskcache;

/** Hears what a read of the disk cache found: the data and its parent key, or nulls when the entry is missing. */
public interface ReadCallback {
    void onEntry(String key, String parentKey, byte[] data, long lastModified);
}
