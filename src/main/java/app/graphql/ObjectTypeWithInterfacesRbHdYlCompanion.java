package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfacesRbHdYl: hands out its schema type.
public final class ObjectTypeWithInterfacesRbHdYlCompanion {
    public ObjectTypeWithInterfacesRbHdYlCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfacesRbHdYl.objectType;
    }
}
