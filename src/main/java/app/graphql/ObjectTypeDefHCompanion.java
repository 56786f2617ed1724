package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefH: hands out its schema type.
public final class ObjectTypeDefHCompanion {
    public ObjectTypeDefHCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefH.objectType;
    }
}
