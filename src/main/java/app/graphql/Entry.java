/*
 * Holds one Apollo InterfaceType built at class load from a decoded name; getType(), type() and
 * get() are three equivalent accessors for it.
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

// Schema type holder (its name is hidden).
public final class Entry {
    public static final Entry Companion = new Entry();

    private static final InterfaceType TYPE = new InterfaceType.Builder(StringDecoder.decode("")).build();

    public InterfaceType getType() {
        return TYPE;
    }

    public InterfaceType type() {
        return TYPE;
    }

    public InterfaceType get() {
        return TYPE;
    }
}
