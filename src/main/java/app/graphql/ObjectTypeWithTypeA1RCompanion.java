package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of ObjectTypeWithTypeA1R: hands out its schema type.
public final class ObjectTypeWithTypeA1RCompanion {
    public ObjectTypeWithTypeA1RCompanion(Object marker) {
    }

    public ObjectType getType() {
        return ObjectTypeWithTypeA1R.objectType;
    }
}
