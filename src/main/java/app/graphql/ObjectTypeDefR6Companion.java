package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefR6: hands out its schema type.
public final class ObjectTypeDefR6Companion {
    public ObjectTypeDefR6Companion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefR6.objectType;
    }
}
