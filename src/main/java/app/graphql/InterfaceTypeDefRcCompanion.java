package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

// Companion of InterfaceTypeDefRc: hands out its schema type.
public final class InterfaceTypeDefRcCompanion {
    public InterfaceTypeDefRcCompanion(Object marker) {
    }

    public InterfaceType getType() {
        return InterfaceTypeDefRc.interfaceType;
    }

    public InterfaceType get() {
        return InterfaceTypeDefRc.interfaceType;
    }
}
