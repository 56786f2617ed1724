package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

// Companion of InterfaceTypeDefRo: hands out its schema type.
public final class InterfaceTypeDefRoCompanion {
    public InterfaceTypeDefRoCompanion(Object marker) {
    }

    public InterfaceType getType() {
        return InterfaceTypeDefRo.interfaceType;
    }
}
