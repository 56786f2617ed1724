/*
 * Reads CustomScalarDefSZero.customScalarType on every call rather than caching it. The
 * constructor discards the marker it is passed, so instances are interchangeable.
 */
package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

// Companion of CustomScalarDefSZero: hands out its schema type.
public final class CustomScalarDefSZeroCompanion {
    public CustomScalarDefSZeroCompanion(Object marker) {
    }

    public CustomScalarType getType() {
        return CustomScalarDefSZero.customScalarType;
    }

    public CustomScalarType type() {
        return CustomScalarDefSZero.customScalarType;
    }
}
