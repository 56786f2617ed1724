package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

// Companion of InterfaceTypeDefPc: hands out its schema type.
public final class InterfaceTypeDefPcCompanion {
    public InterfaceTypeDefPcCompanion(Object marker) {
    }

    public InterfaceType getType() {
        return InterfaceTypeDefPc.interfaceType;
    }

    public InterfaceType get() {
        return InterfaceTypeDefPc.interfaceType;
    }
}
