// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// the answer of one MSL exchange: the unwrapped body and the response headers.
package com.netflix.msl.client.e;

import java.util.List;
import java.util.Map;

public class hashCode {
    /** The body, unwrapped. */
    public final byte[] set;
    /** The response headers. */
    public final Map<String, List<String>> diff;

    public hashCode(byte[] body, Map<String, List<String>> headers) {
        this.set = body;
        this.diff = headers;
    }
}
