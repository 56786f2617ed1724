package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefQm: hands out its schema type.
public final class ObjectTypeDefQmCompanion {
    public ObjectTypeDefQmCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefQm.objectType;
    }
}
