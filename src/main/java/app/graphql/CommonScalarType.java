/*
 * Defines one Apollo CustomScalarType whose schema name and mapped class name both come from
 * StringDecoder.decode, and returns it from both accessors.
 */
package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

// Schema type holder (its name is hidden).
public final class CommonScalarType {
    public static final CommonScalarType INSTANCE = new CommonScalarType();

    private static final CustomScalarType TYPE = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));

    public CustomScalarType getType() {
        return TYPE;
    }

    public CustomScalarType type() {
        return TYPE;
    }
}
