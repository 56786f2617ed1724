package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

// Companion of CustomScalarDefA: hands out its schema type.
public final class CustomScalarDefACompanion {
    public CustomScalarDefACompanion(Object marker) {
    }

    public CustomScalarType getType() {
        return CustomScalarDefA.customScalarType;
    }

    public CustomScalarType type() {
        return CustomScalarDefA.customScalarType;
    }
}
