/*
 * Builds a single InterfaceType, not an ObjectType, through its Builder from a StringDecoder name
 * during class initialization; the Companion's two getters return it.
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

// Schema type holder (its name is hidden).
public final class ObjectTypeWithInterface {
    public static final ObjectTypeWithInterface Companion = new ObjectTypeWithInterface();

    private static final InterfaceType TYPE = new InterfaceType.Builder(StringDecoder.decode("")).build();

    public InterfaceType getType() {
        return TYPE;
    }

    public InterfaceType type() {
        return TYPE;
    }
}
