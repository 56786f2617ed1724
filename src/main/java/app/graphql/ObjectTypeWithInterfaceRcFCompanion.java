package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfaceRcF: hands out its schema type.
public final class ObjectTypeWithInterfaceRcFCompanion {
    public ObjectTypeWithInterfaceRcFCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfaceRcF.objectType;
    }
}
