package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefL: hands out its schema type.
public final class ObjectTypeDefLCompanion {
    public ObjectTypeDefLCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefL.objectType;
    }
}
