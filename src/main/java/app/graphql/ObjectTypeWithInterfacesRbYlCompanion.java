package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfacesRbYl: hands out its schema type.
public final class ObjectTypeWithInterfacesRbYlCompanion {
    public ObjectTypeWithInterfacesRbYlCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfacesRbYl.objectType;
    }
}
