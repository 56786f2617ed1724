/*
 * Holds one CustomScalarType whose name and class name come from StringDecoder.decode; type() is
 * its only accessor and is reached through Companion.
 */
package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

// Schema type holder (its name is hidden).
public final class IntScalarType {
    public static final IntScalarType Companion = new IntScalarType();

    private static final CustomScalarType TYPE = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));

    public CustomScalarType type() {
        return TYPE;
    }
}
