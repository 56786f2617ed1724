package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefM: hands out its schema type.
public final class ObjectTypeDefMCompanion {
    public ObjectTypeDefMCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefM.objectType;
    }
}
