package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefPb: hands out its schema type.
public final class ObjectTypeDefPbCompanion {
    public ObjectTypeDefPbCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefPb.objectType;
    }
}
