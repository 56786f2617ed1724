package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithTypeA1: hands out its schema type.
public final class ObjectTypeWithTypeA1Companion {
    public ObjectTypeWithTypeA1Companion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithTypeA1.objectType;
    }
}
