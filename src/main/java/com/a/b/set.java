package com.a.b;

/**
 * Holder of the four substitution tables the hidden-string rounds (toString.set) mix with. The tables come
 * from the protector's hidden key, which is not in the tree: this holder keeps them zero and decodes nothing.
 */
public final class set {
    public static final set CompositeMetrics = new set();
    public final int[][] getMetric = new int[4][256];
}
