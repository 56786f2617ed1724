package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefQFive: hands out its schema type.
public final class ObjectTypeDefQFiveCompanion {
    public ObjectTypeDefQFiveCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefQFive.objectType;
    }
}
