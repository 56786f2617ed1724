package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithTypeSi: hands out its schema type.
public final class ObjectTypeWithTypeSiCompanion {
    public ObjectTypeWithTypeSiCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithTypeSi.objectType;
    }
}
