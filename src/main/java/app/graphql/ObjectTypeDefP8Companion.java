package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefP8: hands out its schema type.
public final class ObjectTypeDefP8Companion {
    public ObjectTypeDefP8Companion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefP8.objectType;
    }
}
