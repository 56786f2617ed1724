package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfacesRbPcWf: hands out its schema type.
public final class ObjectTypeWithInterfacesRbPcWfCompanion {
    public ObjectTypeWithInterfacesRbPcWfCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfacesRbPcWf.objectType;
    }
}
