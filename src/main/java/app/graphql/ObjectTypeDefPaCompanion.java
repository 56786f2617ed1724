package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefPa: hands out its schema type.
public final class ObjectTypeDefPaCompanion {
    public ObjectTypeDefPaCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefPa.objectType;
    }
}
