/*
 * Puts x in the high and y in the low 32 bits of the first long, then derives each following long
 * from the one before.
 */
package com.a.b;

public final class StateSeeder {
    static long[] seed(int x, int y) {
        long[] out = new long[4];
        out[0] = y & 0xFFFFFFFFL | (x & 0xFFFFFFFFL) << 0x20;
        long prev = out[0];
        for (int i = 1; i < 4; i++) {
            prev ^= prev >> 0x1e;
            out[i] = prev * 1812433253L + i;
            prev = out[i];
        }
        return out;
    }
}
