package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

// Companion of the schema type holders StringScalar, StringTypeHolder: hands out the type (its name is hidden).
public final class StringScalarType {
    public static final StringScalarType Companion = new StringScalarType(null);

    public StringScalarType(Object marker) {
    }

    public CustomScalarType getType() {
        return CustomScalarDefSOne.customScalarType;
    }

    public CustomScalarType type() {
        return CustomScalarDefSOne.customScalarType;
    }
}
