/*
 * Holds one ObjectType that is built during class initialization from a StringDecoder name;
 * getType, type and get on Companion all return that shared object.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Schema type holder (its name is hidden).
public final class ObjectTypeDefUe {
    public static final ObjectTypeDefUe Companion = new ObjectTypeDefUe();

    private static final ObjectType TYPE = new ObjectType.Builder(StringDecoder.decode("")).build();

    public ObjectType getType() {
        return TYPE;
    }

    public ObjectType type() {
        return TYPE;
    }

    public ObjectType get() {
        return TYPE;
    }
}
