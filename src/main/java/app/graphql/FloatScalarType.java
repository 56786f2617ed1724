package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

// Companion of the schema type holders FloatScalar, FloatTypeHolder: hands out the type (its name is hidden).
public final class FloatScalarType {
    public static final FloatScalarType Companion = new FloatScalarType(null);

    private static final CustomScalarType TYPE = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));

    public FloatScalarType(Object marker) {
    }

    public CustomScalarType getType() {
        return TYPE;
    }

    public CustomScalarType type() {
        return TYPE;
    }
}
