package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

// Companion of InterfaceTypeDefRb: hands out its schema type.
public final class InterfaceTypeDefRbCompanion {
    public InterfaceTypeDefRbCompanion(Object marker) {
    }

    public InterfaceType getType() {
        return InterfaceTypeDefRb.interfaceType;
    }

    public InterfaceType get() {
        return InterfaceTypeDefRb.interfaceType;
    }
}
