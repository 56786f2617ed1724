package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefR7: hands out its schema type.
public final class ObjectTypeDefR7Companion {
    public ObjectTypeDefR7Companion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefR7.objectType;
    }
}
