package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfacesRbWf: hands out its schema type.
public final class ObjectTypeWithInterfacesRbWfCompanion {
    public ObjectTypeWithInterfacesRbWfCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfacesRbWf.objectType;
    }
}
