package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefPn: hands out its schema type.
public final class ObjectTypeDefPnCompanion {
    public ObjectTypeDefPnCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefPn.objectType;
    }

    public ObjectType get() {
        return ObjectTypeDefPn.objectType;
    }
}
