package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

// Companion of the schema type holders BooleanTypeHolder: hands out the type (its name is hidden).
public final class BooleanScalarType {
    public static final BooleanScalarType Companion = new BooleanScalarType(null);

    private static final CustomScalarType TYPE = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));

    public BooleanScalarType(Object marker) {
    }

    public CustomScalarType getType() {
        return TYPE;
    }

    public CustomScalarType type() {
        return TYPE;
    }
}
