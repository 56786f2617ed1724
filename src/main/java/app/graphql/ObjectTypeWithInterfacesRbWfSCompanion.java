package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfacesRbWfS: hands out its schema type.
public final class ObjectTypeWithInterfacesRbWfSCompanion {
    public ObjectTypeWithInterfacesRbWfSCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfacesRbWfS.objectType;
    }
}
