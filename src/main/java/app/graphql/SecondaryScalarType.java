package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

// Companion of the schema type holders SecondaryScalar: hands out the type (its name is hidden).
public final class SecondaryScalarType {
    public static final SecondaryScalarType Companion = new SecondaryScalarType(null);

    private static final CustomScalarType TYPE = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));

    public SecondaryScalarType(Object marker) {
    }

    public CustomScalarType getType() {
        return TYPE;
    }

    public CustomScalarType type() {
        return TYPE;
    }
}
