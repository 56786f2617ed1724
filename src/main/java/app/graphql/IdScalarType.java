package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

// Companion of the schema type holders IdScalar: hands out the type (its name is hidden).
public final class IdScalarType {
    public static final IdScalarType Companion = new IdScalarType(null);

    public IdScalarType(Object marker) {
    }

    public CustomScalarType getType() {
        return CustomScalarDefA.customScalarType;
    }

    public CustomScalarType type() {
        return CustomScalarDefA.customScalarType;
    }
}
