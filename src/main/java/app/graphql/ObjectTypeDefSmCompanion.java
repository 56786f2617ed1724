package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefSm: hands out its schema type.
public final class ObjectTypeDefSmCompanion {
    public ObjectTypeDefSmCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefSm.objectType;
    }
}
