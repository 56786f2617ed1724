package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfaceRc: hands out its schema type.
public final class ObjectTypeWithInterfaceRcCompanion {
    public ObjectTypeWithInterfaceRcCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfaceRc.objectType;
    }
}
