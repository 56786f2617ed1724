/*
 * Builds a single ObjectType at class load from a StringDecoder name; the two getters on Companion
 * both return that one shared object.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Schema type holder (its name is hidden).
public final class NodeObjectType {
    public static final NodeObjectType Companion = new NodeObjectType();

    private static final ObjectType TYPE = new ObjectType.Builder(StringDecoder.decode("")).build();

    public ObjectType getType() {
        return TYPE;
    }

    public ObjectType type() {
        return TYPE;
    }
}
