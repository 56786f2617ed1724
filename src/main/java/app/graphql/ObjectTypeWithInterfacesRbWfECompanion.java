package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfacesRbWfE: hands out its schema type.
public final class ObjectTypeWithInterfacesRbWfECompanion {
    public ObjectTypeWithInterfacesRbWfECompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfacesRbWfE.objectType;
    }
}
