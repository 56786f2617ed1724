/*
 * Both accessors return InterfaceTypeDefThree.interfaceType, read on each call. The constructor's
 * marker argument is unused, so any instance gives the same result.
 */
package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

// Companion of InterfaceTypeDefThree: hands out its schema type.
public final class InterfaceTypeDefThreeCompanion {
    public InterfaceTypeDefThreeCompanion(Object marker) {
    }

    public InterfaceType getType() {
        return InterfaceTypeDefThree.interfaceType;
    }

    public InterfaceType get() {
        return InterfaceTypeDefThree.interfaceType;
    }
}
