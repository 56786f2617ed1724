package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfaceRcE: hands out its schema type.
public final class ObjectTypeWithInterfaceRcECompanion {
    public ObjectTypeWithInterfaceRcECompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfaceRcE.objectType;
    }
}
