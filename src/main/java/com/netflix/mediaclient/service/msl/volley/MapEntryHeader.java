/*
 * Adapts one map entry, a header name with its list of values, into an Apache HTTP Header so
 * MslHttpStack can attach headers taken from a map.
 */
package com.netflix.mediaclient.service.msl.volley;

import com.netflix.mediaclient.util.checkNotNull;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.ParseException;

class MapEntryHeader implements Header {
    final Map.Entry<String, List<String>> entry;

    MapEntryHeader(Map.Entry<String, List<String>> entry) {
        this.entry = entry;
    }

    public HeaderElement[] getElements() throws ParseException {
        // Always empty, so the value is never split into elements.
        return new HeaderElement[0];
    }

    @Override
    public String getName() {
        // Concatenation turns a null key into the text "null" instead of returning null.
        return entry.getKey() + "";
    }

    @Override
    public String getValue() {
        // The raw List cast hands the entire value list to checkNotNull.set to get one value
        // string.
        return checkNotNull.set((List) entry.getValue());
    }
}
