package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefP6: hands out its schema type.
public final class ObjectTypeDefP6Companion {
    public ObjectTypeDefP6Companion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefP6.objectType;
    }
}
