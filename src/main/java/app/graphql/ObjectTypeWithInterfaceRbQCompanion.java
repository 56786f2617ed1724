package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfaceRbQ: hands out its schema type.
public final class ObjectTypeWithInterfaceRbQCompanion {
    public ObjectTypeWithInterfaceRbQCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfaceRbQ.objectType;
    }
}
