package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefFourTwo: hands out its schema type.
public final class ObjectTypeDefFourTwoCompanion {
    public ObjectTypeDefFourTwoCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefFourTwo.objectType;
    }

    public ObjectType type() {
        return ObjectTypeDefFourTwo.objectType;
    }
}
