package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeDefFiveTwo: hands out its schema type.
public final class ObjectTypeDefFiveTwoCompanion {
    public ObjectTypeDefFiveTwoCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeDefFiveTwo.objectType;
    }
}
