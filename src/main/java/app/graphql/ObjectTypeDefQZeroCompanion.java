package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefQZero: hands out its schema type.
public final class ObjectTypeDefQZeroCompanion {
    public ObjectTypeDefQZeroCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefQZero.objectType;
    }
}
