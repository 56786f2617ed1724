package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefRa: hands out its schema type.
public final class ObjectTypeDefRaCompanion {
    public ObjectTypeDefRaCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefRa.objectType;
    }
}
