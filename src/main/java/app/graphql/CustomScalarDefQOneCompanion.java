/*
 * Both accessors forward to the static customScalarType field of CustomScalarDefQOne. The
 * constructor ignores its marker argument, so every instance behaves alike.
 */
package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

// Companion of CustomScalarDefQOne: hands out its schema type.
public final class CustomScalarDefQOneCompanion {
    public CustomScalarDefQOneCompanion(Object marker) {
    }

    public CustomScalarType getType() {
        return CustomScalarDefQOne.customScalarType;
    }

    public CustomScalarType type() {
        return CustomScalarDefQOne.customScalarType;
    }
}
