package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfaceRbSeven: hands out its schema type.
public final class ObjectTypeWithInterfaceRbSevenCompanion {
    public ObjectTypeWithInterfaceRbSevenCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfaceRbSeven.objectType;
    }
}
