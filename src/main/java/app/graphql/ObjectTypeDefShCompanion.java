package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefSh: hands out its schema type.
public final class ObjectTypeDefShCompanion {
    public ObjectTypeDefShCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefSh.objectType;
    }
}
