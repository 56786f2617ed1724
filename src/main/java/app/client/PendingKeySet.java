package app.client;

import app.settings.UserKey;

import java.util.HashSet;

class PendingKeySet extends HashSet<UserKey> {
  final MslClientBase owner;

  public PendingKeySet(MslClientBase base) {
    super();
    this.owner = base;
    UserKey list = base.userKey;
    this.add(list);
  }

  // XORs each character with a lazily generated key table.
  public static String decodeString(String string) {
    if (keyTable == null) {
      keyTable = new char[32767];
      char c = '\u0003';
      int n = 0;
      while (n < 32767) {
        c = (char)((c + (c ^ n) + 86) % 63);
        keyTable[n] = c;
        ++n;
      }
    }
    char[] cArray = new char[string.length()];
    char[] cArray2 = string.toCharArray();
    int n = 0;
    while (n < string.length()) {
      cArray[n] += (char)(cArray2[n] ^ keyTable[n]);
      ++n;
    }
    return new String(cArray);
  }
  public static char[] keyTable;
}
