package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithInterfaceYlQl: hands out its schema type.
public final class ObjectTypeWithInterfaceYlQlCompanion {
    public ObjectTypeWithInterfaceYlQlCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithInterfaceYlQl.objectType;
    }
}
