package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefSf: hands out its schema type.
public final class ObjectTypeDefSfCompanion {
    public ObjectTypeDefSfCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefSf.objectType;
    }
}
