package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfaceRcL: hands out its schema type.
public final class ObjectTypeWithInterfaceRcLCompanion {
    public ObjectTypeWithInterfaceRcLCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfaceRcL.objectType;
    }
}
