// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// the MSL client's settings: whether it talks to a test environment.
package com.netflix.msl.client.a;

public class set {
    public final boolean test;

    public set(boolean test) {
        this.test = test;
    }
}
