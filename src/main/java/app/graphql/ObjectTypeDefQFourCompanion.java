package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefQFour: hands out its schema type.
public final class ObjectTypeDefQFourCompanion {
    public ObjectTypeDefQFourCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefQFour.objectType;
    }
}
