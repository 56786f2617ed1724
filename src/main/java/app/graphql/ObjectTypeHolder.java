/*
 * Builds a single ObjectType at class load from a StringDecoder name and returns it from both
 * getters, which are reachable through Companion or INSTANCE.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Schema type holder (its name is hidden).
public final class ObjectTypeHolder {
    public static final ObjectTypeHolder Companion = new ObjectTypeHolder();
    /**
     * INSTANCE is an alias for Companion; it must be declared after Companion, because static
     * fields initialize in textual order and INSTANCE would otherwise be null.
     */
    public static final ObjectTypeHolder INSTANCE = Companion;

    private static final ObjectType TYPE = new ObjectType.Builder(StringDecoder.decode("")).build();

    public ObjectType getType() {
        return TYPE;
    }

    public ObjectType type() {
        return TYPE;
    }
}
