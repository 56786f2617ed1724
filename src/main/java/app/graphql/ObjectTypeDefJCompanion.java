package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefJ: hands out its schema type.
public final class ObjectTypeDefJCompanion {
    public ObjectTypeDefJCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefJ.objectType;
    }
}
