/*
 * Keeps byte arrays as files under one root directory, with an optional hex-named subdirectory per
 * parent key, and tracks them in an in-memory map keyed by file name. loadEntries rebuilds that
 * map and the running byte total from disk, so it is meant to run before store, remove or
 * readEntry rely on the map. store evicts entries when the 5 MiB limit or free disk space would be
 * exceeded, then writes the file and records it. remove and readEntry look entries up by the file
 * name that store returned and resolve the path again through getCacheFile. All three are
 * synchronized on the cache, so map and total change together.
 */
package diskcache;

import android.os.Looper;
import android.os.SystemClock;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.CryptoUtils;
import com.netflix.mediaclient.util.StorageUtils;
import com.netflix.mediaclient.util.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public final class DiskCache {
  static String cacheMissMessage;
  static String dateFormatPattern;
  static String dateLabel;
  static String deleteFailedPathPrefix;
  static String deleteFailedPrefix;
  static String dirCountLabel;
  static String dirLogPrefix;
  static String dirSizeSuffix;
  static String expectedBytesPrefix;
  static String fileLogPrefix;
  static String freeSpaceLabel;
  static String getPrefix;
  static String keyLabel;
  static String keyMidSeparator;
  static String lengthLabel;
  static String lengthSeparator;
  static String logTag;
  static String mainThreadError;
  static String missingKeyMessage;
  static String mkdirFailedMessage;
  static String notDirectoryMessage;
  static String noTrimNeeded;
  static String parentSeparator;
  static String readErrorSuffix;
  static String readFailurePrefix;
  static String readStartMessage;
  static String removeLogPrefix;
  static String removeStartPrefix;
  static String removedLogFormat;
  static String sizeCheckMessage;
  static String sizeMismatchMessage;
  static String spaceCheckMessage;
  static String trimCountLabel;
  static String trimElapsedLabel;
  static String trimStartMessage;
  static String trimSummaryPrefix;
  static String writeErrorMessage;
  static String writeLogMessage;
  /**
   * Maps a file name to its CacheEntry; that file name is the key store returns and remove and
   * readEntry expect.
   */
  public final HashMap entries;
  public final File directory;
  /**
   * Largest value length store has been given so far; it only grows.
   */
  public int maxEntrySize;
  public final int maxSize;
  /**
   * Sum of the lengths of the tracked entries; updates subtract only while the total is at least
   * the removed length, so it does not go below zero.
   */
  public long totalSize;

  static {
    initStrings(false);
  }

  public DiskCache(File dir) {
    this.entries = new HashMap();
    this.totalSize = 0;
    this.directory = dir;
    // 5242880 bytes is 5 MiB, the limit store trims against.
    this.maxSize = 5242880;
  }

  public static void initStrings(boolean clear) {
    if (clear) {
      initStrings(false);
    }
    readErrorSuffix = TextCodec.decode("");
    readStartMessage = TextCodec.decode("");
    keyMidSeparator = TextCodec.decode("");
    missingKeyMessage = TextCodec.decode("");
    freeSpaceLabel = TextCodec.decode("");
    trimSummaryPrefix = TextCodec.decode("");
    removedLogFormat = TextCodec.decode("");
    removeLogPrefix = TextCodec.decode("");
    getPrefix = TextCodec.decode("");
    spaceCheckMessage = TextCodec.decode("");
    expectedBytesPrefix = TextCodec.decode("");
    fileLogPrefix = TextCodec.decode("");
    trimCountLabel = TextCodec.decode("");
    mkdirFailedMessage = TextCodec.decode("");
    noTrimNeeded = TextCodec.decode("");
    deleteFailedPrefix = TextCodec.decode("");
    logTag = TextCodec.decode("");
    cacheMissMessage = TextCodec.decode("");
    sizeMismatchMessage = TextCodec.decode("");
    readFailurePrefix = TextCodec.decode("");
    dirLogPrefix = TextCodec.decode("");
    dirSizeSuffix = TextCodec.decode("");
    deleteFailedPathPrefix = TextCodec.decode("");
    notDirectoryMessage = TextCodec.decode("");
    trimElapsedLabel = TextCodec.decode("");
    writeErrorMessage = TextCodec.decode("");
    dirCountLabel = TextCodec.decode("");
    dateLabel = TextCodec.decode("");
    trimStartMessage = TextCodec.decode("");
    dateFormatPattern = TextCodec.decode("");
    removeStartPrefix = TextCodec.decode("");
    lengthSeparator = TextCodec.decode("");
    keyLabel = TextCodec.decode("");
    lengthLabel = TextCodec.decode("");
    sizeCheckMessage = TextCodec.decode("");
    mainThreadError = TextCodec.decode("");
    parentSeparator = TextCodec.decode("");
    writeLogMessage = TextCodec.decode("");
  }

  /**
   * Loops because one read may return fewer bytes than asked. If the stream ends early, for
   * example after 6 of 10 bytes, the loop stops and an IOException reports both counts instead of
   * returning a partly filled buffer.
   */
  public static byte[] readFully(InputStream in, int len) throws IOException {
    byte[] buffer = new byte[len];
    int offset = 0;
    while (offset < len) {
      int read = in.read(buffer, offset, len - offset);
      if (read == -1) {
        break;
      }
      offset += read;
    }

    if (offset != len) {
      throw new IOException(new StringBuilder(DiskCache.expectedBytesPrefix).append(len).append(DiskCache.lengthSeparator).append(offset)
          .append(DiskCache.readErrorSuffix).toString());
    }

    return buffer;
  }

  /**
   * Walks the tree depth first, adding each regular file to entries and totalSize and returning
   * how many files were added, subdirectories included. An unreadable directory makes listFiles
   * return null and counts as 0.
   */
  public final int loadEntries(File directory) {
    File[] files = directory.listFiles();
    if (files == null) {
      return 0;
    }
    int count = 0;
    for (File file : files) {
      if (file == null || !file.exists()) {
        continue;
      }
      if (file.isDirectory()) {
        int dirCount = this.loadEntries(file);
        if (Log.enabled) {
          String message = new StringBuilder(DiskCache.dirLogPrefix)
            .append(file.getName())
            .append(DiskCache.dirCountLabel)
            .append(dirCount)
            .append(DiskCache.dirSizeSuffix).toString();
          Log.debug(DiskCache.logTag, message);
        }
        count += dirCount;
        continue;
      }
      File parent = file.getParentFile();
      String hexParent = null;
      // Sub-directory names are the hex form of the entry's parent key.
      if (parent != null && !this.directory.getName().equals(parent.getName()) && !StringUtils.isBlank(parent.getName())) {
        String parentName = parent.getName();
        // Each pair of hex digits becomes one byte; for a directory named 0aff the bytes are 10
        // and 255. With an odd length the last character is dropped by the integer division.
        int byteCount = parentName.length() / 2;
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; ++i) {
          int start = i * 2;
          bytes[i] = (byte) (Integer.valueOf(parentName.substring(start, i * 2 + 2), 16) & 255);
        }
        hexParent = new String(bytes);
      }
      if (Log.enabled) {
        String formatted = new SimpleDateFormat(DiskCache.dateFormatPattern).format(new Date(file.lastModified()));
        String message = new StringBuilder(DiskCache.fileLogPrefix)
          .append(file.getName())
          .append(DiskCache.parentSeparator)
          .append(file.getParent())
          .append(DiskCache.keyLabel)
          .append(hexParent)
          .append(DiskCache.dateLabel)
          .append(formatted)
          .append(DiskCache.lengthLabel)
          .append(file.length()).toString();
        Log.debug(DiskCache.logTag, message);
      }
      CacheEntry entry = new CacheEntry(file, hexParent);
      this.entries.put(file.getName(), entry);
      this.totalSize += entry.length;
      count++;
    }
    return count;
  }

  /**
   * A blank parent key puts the file in the root; otherwise the key's bytes in hex name a
   * subdirectory, the reverse of the decoding in loadEntries.
   */
  public final File getCacheFile(String parentKey, String fileName) {
    String hexKey;
    if (StringUtils.isBlank(parentKey)) {
      hexKey = null;
    } else {
      hexKey = CryptoUtils.toHex(parentKey.getBytes());
    }
    if (hexKey == null) {
      return new File(this.directory, fileName);
    }
    File parentDir = new File(this.directory, hexKey);
    // A missing subdirectory is created here, and any exception while doing so falls back to the
    // root path.
    if (!parentDir.exists()) {
      try {
        parentDir.mkdir();
        return new File(parentDir, fileName);
      } catch (Throwable error) {
        Log.errorWithThrowable(DiskCache.logTag, DiskCache.mkdirFailedMessage, error);
        return new File(this.directory, fileName);
      }
    }
    // A plain file with the subdirectory's name also falls back to the root.
    if (!parentDir.isDirectory()) {
      Log.errorFormatted(DiskCache.logTag, DiskCache.notDirectoryMessage, parentDir);
      return new File(this.directory, fileName);
    }
    return new File(parentDir, fileName);
  }

  public final synchronized String store(String key, byte[] value, String parentKey) {
    if (Log.enabled) {
      Log.debugFormat(
          DiskCache.logTag,
          DiskCache.writeLogMessage,
          Thread.currentThread().getName(),
          key,
          !(Looper.myLooper() == Looper.getMainLooper()));
    }
    // Disk writes are refused on the main looper thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException(DiskCache.mainThreadError);
    }
    int length = value.length;
    if (length > this.maxEntrySize) {
      this.maxEntrySize = length;
    }
    // For example, with totalSize 5,000,000 and a 300,000-byte value the sum 5,300,000 exceeds
    // 5,242,880, so trimming starts without checking free space.
    boolean needsTrim = this.totalSize + length > this.maxSize;
    Log.debugFormat(DiskCache.logTag, DiskCache.sizeCheckMessage, Boolean.valueOf(needsTrim));
    boolean trim = true;
    if (!needsTrim) {
      long usableSpace = StorageUtils.getUsableSpaceBytes(this.directory);
      // Even under the limit, trimming still runs when the value is larger than the free space on
      // the volume.
      boolean lowSpace = length > usableSpace;
      Log.debugFormat(DiskCache.logTag, DiskCache.spaceCheckMessage, Long.valueOf(this.totalSize), Long.valueOf(usableSpace), Boolean.valueOf(lowSpace));
      if (!lowSpace) {
        Log.debug(DiskCache.logTag, DiskCache.noTrimNeeded);
        trim = false;
      }
    }

    if (trim) {
      Log.debug(DiskCache.logTag, DiskCache.trimStartMessage);
      long trimStartSize = this.totalSize;
      long trimStartTime = SystemClock.elapsedRealtime();
      ArrayList orderedEntries = new ArrayList(this.entries.values());
      Collections.sort(orderedEntries, new EntryAgeComparator(this));
      int removed = 0;
      // Evict entries in comparator order until the new value fits.
      for (CacheItem item : (ArrayList<CacheItem>) orderedEntries) {
        CacheEntry entry = (CacheEntry) item;
        File entryFile = this.getCacheFile(entry.key, entry.name);
        // The length is taken from the file on disk before deletion, not from the cached entry.
        long entryLength = entryFile.length();
        if (entryFile.delete()) {
          if (this.totalSize >= entryLength) {
            this.totalSize -= entryLength;
          }
        } else {
          Log.error(DiskCache.logTag,
              new StringBuilder(DiskCache.deleteFailedPrefix).append(entryFile.getName()).toString());
        }
        // The map entry is dropped even when the delete fails, so the file is no longer tracked.
        this.entries.remove(entry.name);
        ++removed;
        // Stops as soon as the new value fits strictly under the limit; if it never does, every
        // tracked entry is removed.
        if (this.totalSize + length < this.maxSize) {
          break;
        }
      }

      if (Log.enabled) {
        long usableAfter = StorageUtils.getUsableSpaceBytes(this.directory);
        long elapsed = SystemClock.elapsedRealtime() - trimStartTime;
        Log.debug(DiskCache.logTag,
            new StringBuilder(DiskCache.trimSummaryPrefix)
                .append(removed)
                .append(DiskCache.trimCountLabel)
                .append(elapsed)
                .append(DiskCache.trimElapsedLabel)
                .append(this.totalSize - trimStartSize)
                .append(DiskCache.freeSpaceLabel)
                .append(usableAfter)
                .toString());
      }
    }

    // Only a warning: the write below is still attempted when free space looks too small.
    long usableAfter = StorageUtils.getUsableSpaceBytes(this.directory);
    if (usableAfter < value.length) {
      Log.warnFormat(DiskCache.logTag, DiskCache.sizeMismatchMessage, Long.valueOf(usableAfter), Integer.valueOf(value.length));
    }
    String fileName;
    if (!StringUtils.isBlank(null)) {
      fileName = null;
    } else {
      // The name is the hash of the key's first half followed by the hash of its second half; for
      // key abcd that is 3105 from ab and 3169 from cd, giving 31053169.
      int midpoint = key.length() / 2;
      fileName = String.valueOf(key.substring(0, midpoint).hashCode()) +
          String.valueOf(key.substring(midpoint).hashCode());
    }
    File target = this.getCacheFile(parentKey, fileName);
    try {
      boolean append = !StringUtils.isBlank(null);
      BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(target, append));
      out.write(value);
      out.flush();
      out.close();
      CacheEntry entry = new CacheEntry(target, parentKey);
      // Replacing an entry with the same file name adds only the difference, so a 100-byte file
      // rewritten as 150 bytes raises totalSize by 50.
      CacheEntry previous = (CacheEntry) this.entries.put(target.getName(), entry);
      this.totalSize += entry.length - (previous != null ? previous.length : 0);
      // The file name, not the caller's key, is what later remove and readEntry calls must pass.
      return entry.name;
    } catch (IOException error) {
      // On a failed write the partial file is deleted and null returned, and neither entries nor
      // totalSize change.
      Log.errorFormatted(DiskCache.logTag, DiskCache.writeErrorMessage, error);
      if (!target.delete()) {
        Log.error(DiskCache.logTag,
            new StringBuilder(DiskCache.deleteFailedPathPrefix).append(target.getAbsolutePath()).toString());
      }
      return null;
    }
  }

  /**
   * The key is the file name stored in entries, and the path is rebuilt from the entry's parent
   * key.
   */
  public final synchronized void remove(String key) {
    if (Log.enabled) {
      Log.debug(DiskCache.logTag,
          new StringBuilder(DiskCache.removeStartPrefix)
              .append(key)
              .append(DiskCache.keyMidSeparator)
              .append(key)
              .toString());
    }
    CacheItem item = (CacheItem) this.entries.remove(key);
    if (item != null) {
      if (Log.enabled) {
        Log.debug(DiskCache.logTag,
            new StringBuilder(DiskCache.removeLogPrefix).append(key).toString());
      }
      CacheEntry entry = (CacheEntry) item;
      File file = this.getCacheFile(entry.key, key);
      boolean deleted = file.delete();
      // The size is subtracted only when the file was really deleted, while the map entry is gone
      // either way.
      if (deleted && this.totalSize >= entry.length) {
        this.totalSize -= entry.length;
      }
      if (Log.enabled) {
        Log.debugFormat(DiskCache.logTag, DiskCache.removedLogFormat, file.getName(), Boolean.valueOf(deleted), key, Long.valueOf(this.totalSize));
      }
    } else if (Log.enabled) {
      Log.warn(DiskCache.logTag,
          new StringBuilder(DiskCache.missingKeyMessage).append(key).toString());
    }
  }

  /**
   * The callback is called once on each of three paths: with the data on success, and with nulls
   * and time 0 on a read failure or a miss.
   */
  public final synchronized void readEntry(String key, ReadCallback callback) {
    TextCodec stream = null;
    String entryKey = DiskCache.readFailurePrefix;
    CacheItem item = (CacheItem) this.entries.get(key);
    if (Log.enabled) {
      Log.debug(DiskCache.logTag,
          new StringBuilder(DiskCache.getPrefix).append(key).append(DiskCache.keyMidSeparator).append(key).toString());
    }
    if (item != null) {
      Log.debug(DiskCache.logTag, DiskCache.readStartMessage);
      CacheEntry entry = (CacheEntry) item;
      File file = this.getCacheFile(entry.key, key);
      try {
        stream = new TextCodec(new FileInputStream(file), null);
        // The payload length is the file length minus the header length TextCodec reports for the
        // stream, and readFully fails if fewer bytes arrive.
        byte[] data = readFully(stream, (int) (file.length() - TextCodec.headerLength(stream)));
        callback.onEntry(key, entry.key, data, file.lastModified());
        return;
      } catch (IOException error) {
        Log.errorFormatted(DiskCache.logTag, new StringBuilder(entryKey).append(file.getAbsolutePath()).toString(), error);
        // A file that cannot be read is dropped from the cache; this re-entrant call runs on the
        // lock this thread already holds.
        this.remove(key);
      } finally {
        // The stream is closed on both the success and the failure path, and errors while closing
        // are ignored.
        if (stream != null) {
          try {
            stream.close();
          } catch (IOException ignored) {
          }
        }
      }
      callback.onEntry(key, null, null, 0L);
      return;
    }
    Log.debug(DiskCache.logTag, DiskCache.cacheMissMessage);
    callback.onEntry(key, null, null, 0L);
  }
}
