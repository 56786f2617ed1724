/*
 * Exposes a GameSessionController through the ProfileSourceHolder interface by keeping it as a
 * ProfileSource. It also provides a table-driven string decoder.
 */
package app.transport;

import app.auth.ProfileSource;
import app.auth.GameSessionController;

public final class ResourceWrapper implements ProfileSourceHolder {
    public static char[] decodeTable;
    public final ProfileSource wrapped;

    public ResourceWrapper(GameSessionController gameSessionController) {
        this.wrapped = gameSessionController;
    }

    // Reverses the position-dependent XOR applied to the package's string constants.
    public static String decode(String str) {
        // The 32767-entry table is built on the first call and reused. Each output char is the
        // input char XOR the entry at its index, since cArr starts zeroed. Longer inputs run past
        // the table.
        if (decodeTable == null) {
            decodeTable = new char[32767];
            int i = 3;
            for (int i2 = 0; i2 < 32767; i2++) {
                i = (i + (i ^ i2) + 84) % 63;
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
}
