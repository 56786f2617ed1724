/*
 * Holds a single Apollo InterfaceType named through StringDecoder.decode; Companion offers
 * getType(), type() and get(), which all return this object.
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

// Schema type holder (its name is hidden).
public final class Item {
    public static final Item Companion = new Item();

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
