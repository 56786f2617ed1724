/*
 * Captures one cached file's name, size and modification time, plus the parent key it was stored
 * under, and renders them as one text line from static labels that initLabels fills in.
 */
package diskcache;

import java.io.File;

public final class CacheEntry implements CacheItem {
  static String keyLabel;
  static String lastModifiedLabel;
  static String sizeLabel;
  static String toStringPrefix;
  static String toStringSuffix;
  /**
   * Parent key as given by the caller, or null when the file sits directly in the cache root.
   */
  public final String key;
  public final long lastModified;
  public final String name;
  public final long length;

  static {
    initLabels(false);
  }

  /**
   * The file's name, time and length are read once here, so later changes to the file on disk do
   * not update this entry.
   */
  public CacheEntry(File file, String key) {
    this.name = file.getName();
    this.lastModified = file.lastModified();
    this.length = file.length();
    this.key = key;
  }

  /**
   * Passing true runs the label assignments twice; either way every label is reassigned from
   * TextCodec.decode.
   */
  public static void initLabels(boolean repeat) {
    if (repeat) {
      initLabels(false);
    }
    lastModifiedLabel = TextCodec.decode("");
    keyLabel = TextCodec.decode("");
    toStringSuffix = TextCodec.decode("");
    toStringPrefix = TextCodec.decode("");
    sizeLabel = TextCodec.decode("");
  }

  @Override
  public final String toString() {
    return new StringBuilder(CacheEntry.toStringPrefix)
        .append(this.name)
        .append(CacheEntry.lastModifiedLabel)
        .append(this.lastModified)
        .append(CacheEntry.sizeLabel)
        .append(this.length)
        .append(CacheEntry.keyLabel)
        .append(this.key)
        .append(CacheEntry.toStringSuffix)
        .toString();
  }
}
