package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfaceRcK: hands out its schema type.
public final class ObjectTypeWithInterfaceRcKCompanion {
    public ObjectTypeWithInterfaceRcKCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfaceRcK.objectType;
    }
}
