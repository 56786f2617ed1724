/*
 * Int helpers: one reverses an array in place, and the other splits an int into four bytes, high
 * byte first, and combines one lookup per byte from set.CompositeMetrics's tables by add, xor and
 * add.
 */
package com.a.b;

final public class toString {
    public int getMetric, CompositeMetrics, diff;

    public static void getMetric(int[] array) {
        int l;
        // Swaps pairs from both ends toward the middle; with an odd length, the centre element
        // stays where it is.
        for (int i = 0; i < (l = array.length) / 2; i++) {
            int t = array[i];
            array[i] = array[l - i - 1];
            array[l - i - 1] = t;
        }
    }

    public static int set(int value) {
        int b0 = (value >>> 0x18) & 0xFF, b1 = (value >>> 0x10) & 0xFF,
                b2 = (value >>> 0x08) & 0xFF, b3 = value & 0xFF;
        set metrics = set.CompositeMetrics;
        return ((metrics.getMetric[0][b0] + metrics.getMetric[1][b1])
                ^ metrics.getMetric[2][b2]) + metrics.getMetric[3][b3];
    }
}
