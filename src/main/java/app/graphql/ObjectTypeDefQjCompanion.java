package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefQj: hands out its schema type.
public final class ObjectTypeDefQjCompanion {
    public ObjectTypeDefQjCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefQj.objectType;
    }
}
