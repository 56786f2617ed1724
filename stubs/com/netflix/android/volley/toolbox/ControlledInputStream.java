// Stand-in for the maker's Volley fork (com.netflix.android.volley, not served): only the members the
// callers use, under the fork's letters, handing the work to stock Volley (com.android.volley 1.2.1).
package com.netflix.android.volley.toolbox;

/** The bandwidth cap for response bodies: b bytes a second (-1: none), c bytes a 40 ms slice. */
public class ControlledInputStream {
    public static long b = -1;
    public static long c;
}
