package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfacesRbTwo: hands out its schema type.
public final class ObjectTypeWithInterfacesRbTwoCompanion {
    public ObjectTypeWithInterfacesRbTwoCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfacesRbTwo.objectType;
    }
}
