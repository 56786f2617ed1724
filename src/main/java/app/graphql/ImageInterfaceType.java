/*
 * Builds one Apollo InterfaceType with a decoded name when the class loads. Companion and INSTANCE
 * are the same object, and both accessors return that shared type.
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

// Schema type holder (its name is hidden).
public final class ImageInterfaceType {
    public static final ImageInterfaceType Companion = new ImageInterfaceType();
    public static final ImageInterfaceType INSTANCE = Companion;

    private static final InterfaceType TYPE = new InterfaceType.Builder(StringDecoder.decode("")).build();

    public InterfaceType getType() {
        return TYPE;
    }

    public InterfaceType type() {
        return TYPE;
    }
}
