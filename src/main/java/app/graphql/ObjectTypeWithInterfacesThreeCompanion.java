package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfacesThree: hands out its schema type.
public final class ObjectTypeWithInterfacesThreeCompanion {
    public ObjectTypeWithInterfacesThreeCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfacesThree.objectType;
    }
}
