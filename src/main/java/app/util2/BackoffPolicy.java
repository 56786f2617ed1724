/*
 * Holds retry backoff settings, the current interval and its start time. It also holds the string
 * decoder that CookieUtils uses for its constants.
 */
package app.util2;

public final class BackoffPolicy {
    public static char[] decodeTable;
    public int currentInterval;
    public long startTime;
    /**
     * Jitter, multiplier and both interval bounds are final initialised fields, so they are the
     * same on every instance.
     */
    public final double jitter = 0.5d;
    public final double multiplier = 2.0d;
    public final int minInterval = 60000;
    public final int maxInterval = 900000;

    public BackoffPolicy() {
        this.reset();
    }

    // Reverses the position-dependent XOR applied to the package's string constants.
    public static String decode(String str) {
        // Built once on the first call. Each char is XORed with the table entry at its index, and
        // inputs over 32767 chars run past the table.
        if (decodeTable == null) {
            decodeTable = new char[32767];
            int i = 3;
            for (int i2 = 0; i2 < 32767; i2++) {
                i = (i + (i ^ i2) + 17) % 63;
                decodeTable[i2] = (char) i;
            }
        }
        char[] cArr = new char[str.length()];
        char[] toCharArray = str.toCharArray();
        int i3 = 0;
        while (i3 < str.length()) {
            cArr[i3] = (char) ((decodeTable[i3] ^ toCharArray[i3]) + cArr[i3]);
            i3++;
        }
        return new String(cArr);
    }

    /**
     * Sets the interval back to 1000 and restarts timing. startTime is a System.nanoTime reading,
     * so it only means something as a difference from another nanoTime value.
     */
    public final void reset() {
        this.currentInterval = 1000;
        this.startTime = System.nanoTime();
    }
}
