/*
 * Holds three static string helpers: decode(String) returns its input unchanged, decode(int)
 * prefixes the index with s, and decryptString XORs each character with a lazily built,
 * position-indexed table of values from 0 to 62.
 */
package app.text;

public final class StringDecoder implements CrashListener {
    public static char[] table;

    public static String decode(String value) { return value; }

    public static String decode(int index) { return "s" + index; }

    public static String decryptString(String value) {
        char[] tmp = table;
        if (tmp == null) {
            // Build the lookup table on first use
            table = new char[32767];
            int j = 3;
            for (int i = 0; i < 32767; i++) {
                j = (j + (j ^ i) + 40) % 63;
                table[i] = (char) j;
            }
        }

        char[] tmp2 = new char[value.length()];
        char[] tmp3 = value.toCharArray();
        for (int i = 0; i < value.length(); i++) {
            tmp2[i] += tmp3[i] ^ table[i];
        }

        return new String(tmp2);
    }
}
