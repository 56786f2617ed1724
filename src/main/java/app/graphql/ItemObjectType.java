/*
 * Builds one Apollo ObjectType with no fields from a decoded name when the class loads, and
 * returns that same object from getType() and type().
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Schema type holder (its name is hidden).
public final class ItemObjectType {
    public static final ItemObjectType Companion = new ItemObjectType();

    private static final ObjectType TYPE = new ObjectType.Builder(StringDecoder.decode("")).build();

    public ObjectType getType() {
        return TYPE;
    }

    public ObjectType type() {
        return TYPE;
    }
}
