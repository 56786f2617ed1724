/*
 * Holds one Apollo ObjectType named through StringDecoder.decode and created when the class
 * initializes; Companion's getType() and type() return that shared object.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Schema type holder (its name is hidden).
public final class ListItemTypeHolder {
    public static final ListItemTypeHolder Companion = new ListItemTypeHolder();

    private static final ObjectType TYPE = new ObjectType.Builder(StringDecoder.decode("")).build();

    public ObjectType getType() {
        return TYPE;
    }

    public ObjectType type() {
        return TYPE;
    }
}
