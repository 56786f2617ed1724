package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefQh: hands out its schema type.
public final class ObjectTypeDefQhCompanion {
    public ObjectTypeDefQhCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefQh.objectType;
    }
}
