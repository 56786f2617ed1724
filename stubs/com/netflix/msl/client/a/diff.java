// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// the MSL client's configuration, which the app provides (MslSettingsProvider).
package com.netflix.msl.client.a;

public interface diff {
    /** A time limit of the MSL exchanges, in milliseconds. */
    int getMetric();

    /** The client's settings. */
    set set();
}
