package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfacesFour: hands out its schema type.
public final class ObjectTypeWithInterfacesFourCompanion {
    public ObjectTypeWithInterfacesFourCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfacesFour.objectType;
    }
}
