package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfaceYlDef: hands out its schema type.
public final class ObjectTypeWithInterfaceYlDefCompanion {
    public ObjectTypeWithInterfaceYlDefCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfaceYlDef.objectType;
    }
}
