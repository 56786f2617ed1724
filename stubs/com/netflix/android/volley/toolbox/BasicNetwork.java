// Stand-in for the maker's Volley fork (com.netflix.android.volley, not served): only the members the
// callers use, under the fork's letters, handing the work to stock Volley (com.android.volley 1.2.1).
package com.netflix.android.volley.toolbox;

import com.android.volley.toolbox.BaseHttpStack;
import com.netflix.android.volley.Network;

public class BasicNetwork extends com.android.volley.toolbox.BasicNetwork implements Network {
    /** Set once by the queue's owner when the network stack starts. */
    public static boolean c;

    public BasicNetwork(BaseHttpStack stack) {
        super(stack);
    }

    /** Over a stack in stock Volley's older shape (answers as org.apache.http). */
    public BasicNetwork(com.android.volley.toolbox.HttpStack stack) {
        super(stack);
    }
}
