package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

// Companion of InterfaceTypeDefSi: hands out its schema type.
public final class InterfaceTypeDefSiCompanion {
    public InterfaceTypeDefSiCompanion(Object marker) {
    }

    public InterfaceType getType() {
        return InterfaceTypeDefSi.interfaceType;
    }

    public InterfaceType get() {
        return InterfaceTypeDefSi.interfaceType;
    }
}
