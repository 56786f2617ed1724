package com.a.b;

/** The position and carry of a hidden-string loop (see com.netflix.mediaclient.b.getMetrics). */
public final class build {
    public int CompositeMetrics;
    public char getMetric;
}
