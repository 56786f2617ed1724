package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefSFour: hands out its schema type.
public final class ObjectTypeDefSFourCompanion {
    public ObjectTypeDefSFourCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefSFour.objectType;
    }
}
