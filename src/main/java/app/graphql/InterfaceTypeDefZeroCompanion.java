package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

// Companion of InterfaceTypeDefZero: hands out its schema type.
public final class InterfaceTypeDefZeroCompanion {
    public InterfaceTypeDefZeroCompanion(Object marker) {
    }

    public InterfaceType getType() {
        return InterfaceTypeDefZero.interfaceType;
    }

    public InterfaceType type() {
        return InterfaceTypeDefZero.interfaceType;
    }
}
