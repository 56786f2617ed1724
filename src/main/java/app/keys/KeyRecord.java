/*
 * Holds a fixed triple of a KeyType, a tag string and an AchievementRepository, and prints them by
 * wrapping each value in static marker strings that the static initializer fills in through
 * decode.
 */
package app.keys;

public final class KeyRecord {
  /**
   * Built on the first decode call and reused afterwards; every entry lies in 0..62 because it is
   * a remainder modulo 63.
   */
  public static char[] keyTable;
  static String bPrefix;
  static String bSuffix;
  static String suffix;
  static String prefix;
  static String aPrefix;
  static String cPrefix;
  static String closeTag;
  public final KeyType rsaKeys;
  public final String tag;
  public final AchievementRepository ecKeys;

  static { initStrings(false); }

  public KeyRecord(KeyType type, String tag, AchievementRepository keys) {
    super();
    this.rsaKeys = type;
    this.tag = tag;
    this.ecKeys = keys;
  }

  public static void initStrings(boolean repeat) {
    if (repeat) {
      initStrings(false);
    }
    bPrefix = decode("");
    suffix = decode("");
    aPrefix = decode("");
    prefix = decode("");
    closeTag = decode("");
    cPrefix = decode("");
    bSuffix = decode("");
  }

  // XORs each character with a lazily generated table.
  public static String decode(String input) {
    char[] chars = keyTable;
    int pos = 0;
    if (chars == null) {
      keyTable = new char[32767];
      int seed = 3;
      for (int index = 0; index < 32767; index++) {
        // seed stays within 0..62 and the sum cannot overflow; an input longer than 32767
        // characters would index past the table.
        seed = (seed + (seed ^ index) + 54) % 63;
        keyTable[index] = (char) seed;
      }
    }

    char[] result = new char[input.length()];
    char[] values = input.toCharArray();
    for (; pos < input.length(); pos++) {
      // result starts zeroed, so += acts as assignment; since character i is XORed with entry i,
      // decoding twice returns the input.
      result[pos] += (char) (values[pos] ^ keyTable[pos]);
    }

    return new String(result);
  }

  @Override
  public final String toString() {
    // A null ecKeys or rsaKeys makes its name() call throw.
    return new StringBuffer(prefix).append(new StringBuilder(aPrefix).append(ecKeys.name()).append(closeTag).toString())
        .append(new StringBuilder(bPrefix).append(rsaKeys.name()).append(bSuffix).toString())
        .append(new StringBuilder(cPrefix).append(tag).append(closeTag).toString()).append(suffix).toString();
  }
}
