/*
 * Runs a Feistel-style network on two 32-bit halves: each round mixes one half through four lookup
 * tables, then the last two round keys are XORed in and the halves are written to buffer in
 * swapped order.
 */
package com.a.b;

public final class CipherRounds {
    private static void reverse(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int t = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = t;
        }
    }

    public static void processRounds(int a, int b, boolean isEncrypting, final int rounds, int[] roundKeys, int[][] tables, int[] buffer) {
        // Decryption takes the keys in reverse by flipping the caller's array in place and back
        // again, so that array must not be shared with a concurrent call.
        if (!isEncrypting) reverse(roundKeys);
        int t;
        for (int i = 0x00; i < rounds; i++) {
            t = a ^ roundKeys[i];
            int s = (tables[0][t >>> 0x18] + tables[1][t >>> 0x10 & 0xFF]);
            a = b ^ ((s ^ tables[2][t >>> 0x08 & 0xFF]) + tables[3][t & 0xFF]);
            b = t;
        }
        t = a ^ roundKeys[roundKeys.length - 0x02];
        b ^= roundKeys[roundKeys.length - 0x01];
        if (!isEncrypting) reverse(roundKeys);
        buffer[0x00] = b;
        buffer[0x01] = t;
    }
}
