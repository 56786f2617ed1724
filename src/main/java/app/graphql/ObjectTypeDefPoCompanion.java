package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefPo: hands out its schema type.
public final class ObjectTypeDefPoCompanion {
    public ObjectTypeDefPoCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefPo.objectType;
    }
}
