/*
 * Builds the AES S-box, its inverse, four inverse-round tables and the round constants once, in a
 * static initializer. expandKey then uses them to turn a 16-byte key into a schedule ordered for
 * table-driven decryption. The package-visible tables are read directly by the decrypting stream.
 */
package com.a.b;

public final class CipherTables {
    private static final byte[] sbox = new byte[256];
    static final byte[] invSbox = new byte[256];
    static final int[] table0 = new int[256];
    static final int[] table1 = new int[256];
    static final int[] table2 = new int[256];
    static final int[] table3 = new int[256];
    private static final int[] rcon = new int[10];

    static {
        // x steps through every nonzero byte as successive powers of 3, while y tracks the
        // matching power of 3's inverse, so y is x's multiplicative inverse; the rotations and
        // 0x63 apply the affine step.
        byte x = 1, y = 1;
        do {
            x = (byte) ((((x & 0x80) != 0) ? 0x1b : 0) ^ (x << 1) ^ x);
            y ^= y << 1;
            y ^= y << 2;
            y ^= y << 4;
            y ^= ((y & 0x80) != 0) ? 9 : 0;
            sbox[x & 0xFF] = (byte) (y ^ 0x63
                    ^ ((y << 1) | ((y & 0xFF) >> 7))
                    ^ ((y << 2) | ((y & 0xFF) >> 6))
                    ^ ((y << 3) | ((y & 0xFF) >> 5))
                    ^ ((y << 4) | ((y & 0xFF) >> 4)));
        } while (x != 1);
        // Zero has no inverse and never appears in the loop, so its entry is set directly.
        sbox[0] = 0x63;

        for (int i = 0; i < 256; i++) {
            int sval = sbox[i] & 0xFF;
            invSbox[sval] = (byte) i;
            // multiples of i in GF(2^8): 2i, 4i, 8i
            int x2 = i << 1;
            if (x2 >= 256) x2 ^= 0x11b;
            int x4 = x2 << 1;
            if (x4 >= 256) x4 ^= 0x11b;
            int x8 = x4 << 1;
            if (x8 >= 256) x8 ^= 0x11b;

            // From high byte to low this packs 14i, 9i, 13i and 11i; for i = 1 it gives
            // 0x0E090D0B. Storing it at sbox[i] makes tableN[x] the inverse column mix of
            // invSbox[x].
            int t = (x2 ^ x4 ^ x8) << 24
                    | (x8 ^ i) << 16
                    | (x8 ^ i ^ x4) << 8
                    | (x8 ^ i ^ x2);
            table0[sval] = t;
            // Each later table is the previous word rotated right by one byte, serving the next
            // byte position of a column.
            t = t << 24 | t >>> 8;
            table1[sval] = t;
            t = t << 24 | t >>> 8;
            table2[sval] = t;
            t = t << 24 | t >>> 8;
            table3[sval] = t;
        }

        // rcon[i] holds 2^i in the field, in the top byte: 1, 2, 4 up to 0x80, then doubling wraps
        // to 0x1b and 0x36.
        rcon[0] = 1 << 24;
        int tmp = 1;
        for (int i = 1; i < 10; i++) {
            tmp <<= 1;
            if (tmp >= 256) tmp ^= 0x11b;
            rcon[i] = tmp << 24;
        }
    }

    /**
     * Key words are packed big-endian, and every fourth word is rotated left a byte, sent through
     * the S-box and XORed with the next rcon. rounds may be at most 10, since each block of four
     * words after the first uses one rcon entry.
     */
    static int[] expandKey(byte[] key, final int rounds) throws IllegalArgumentException {
        if (key.length != 16) throw new IllegalArgumentException();
        int[] wKey = new int[4 * (rounds + 1)];
        for (int i = 0, t = 0; i < 4; i++)
            wKey[i] = key[t++] << 24
                    | (key[t++] & 0xFF) << 16
                    | (key[t++] & 0xFF) << 8
                    | (key[t++] & 0xFF);
        for (int i = 4, countdown = 0, r = 0; i < 4 * (rounds + 1); i++) {
            int keyword = wKey[i - 1];
            if (countdown == 0) {
                keyword = sbox[(keyword >>> 16) & 0xFF] << 24
                        | (sbox[(keyword >>> 8) & 0xFF] & 0xFF) << 16
                        | (sbox[keyword & 0xFF] & 0xFF) << 8
                        | (sbox[keyword >>> 24] & 0xFF);
                keyword ^= rcon[r++];
                countdown = 4;
            }
            wKey[i] = wKey[i - 4] ^ keyword;
            countdown--;
        }
        if (key.length != 16) throw new IllegalArgumentException();
        int[] decryptionKey = new int[4 * (rounds + 1)];
        for (int i = 4 * rounds, j = 0; j < 4; j++) decryptionKey[j] = wKey[i + j];
        // The inner round keys go in reverse order; looking up sbox[b] cancels the inverse S-box
        // built into the tables, leaving only the inverse column mix of each word.
        for (int i = 4 * rounds - 4, j = 4, t0; j < rounds * 4; j += 4, i -= 4)
            for (int k : new int[]{0, 1, 2, 3}) {
                t0 = wKey[i + k];
                t0 = table0[sbox[t0 >>> 24] & 0xFF]
                        ^ table1[sbox[t0 >>> 16 & 0xFF] & 0xFF]
                        ^ table2[sbox[t0 >>> 8 & 0xFF] & 0xFF]
                        ^ table3[sbox[t0 & 0xFF] & 0xFF];
                decryptionKey[j + k] = t0;
            }
        // The original key words finish the schedule, since they are the last key decryption
        // applies.
        for (int j = 0; j < 4; j++) decryptionKey[j + rounds * 4] = wKey[j];
        return decryptionKey;
    }

    /**
     * Cuts each byte of i, lowest byte first, into four 2-bit fields, lowest bits first; a low
     * byte of 0xE4 yields {0,1,2,3}.
     */
    public static byte[][] splitBytes(int i) {
        byte[][] bval = new byte[4][];
        for (int j = 0; j < 4; j++) {
            int shift = i >>> (j << 3);
            bval[j] = new byte[] {(byte) (shift & 0x03), (byte) (shift >> 2 & 0x03), (byte) (shift >> 4 & 0x03), (byte) (shift >> 6 & 0x03)};
        }
        return bval;
    }
}
