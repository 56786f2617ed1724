/*
 * Holds a private copy of the leading bytes of a buffer, and offers a character-wise XOR codec
 * whose key table is built on first use and then shared by every later call.
 */
package app.bytes;

public final class ByteSnapshot {
    public static char[] decodeTable;
    public final byte[] data;

    /**
     * Copies only the first length bytes of source, so later writes to source do not reach data; a
     * length beyond source.length or below zero makes the allocation or arraycopy throw.
     */
    public ByteSnapshot(byte[] source, int length) {
        this.data = new byte[length];
        System.arraycopy(source, 0, this.data, 0, length);
    }

    // XORs each character with a lazily generated key table.
    public static String decode(String s) {

        char[] decodeTable = ByteSnapshot.decodeTable;
        int i = 0;

        // The table is filled on the first call only; each entry is a running value modulo 63, so
        // it lies in 0..62, and inputs longer than 32767 characters would index past the table.
        if(decodeTable == null) {
            ByteSnapshot.decodeTable = new char[32767];
            int temp = 3;
            for(int j = 0; j < 0x7FFF; j++) {
                temp = (temp + (temp ^ j) + 11) % 63;
                ByteSnapshot.decodeTable[j] = (char) temp;
            }
        }

        char[] chars = s.toCharArray();
        char[] decoded = new char[s.length()];
        while(i < s.length()) {
            decoded[i] = (char) (chars[i] ^ ByteSnapshot.decodeTable[i]);
            i++;
        }
        return new String(decoded);
    }
}
