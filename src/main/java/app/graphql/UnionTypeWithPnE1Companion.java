package app.graphql;

import com.apollographql.apollo3.api.UnionType;

// Companion of UnionTypeWithPnE1: hands out its schema type.
public final class UnionTypeWithPnE1Companion {
    public UnionTypeWithPnE1Companion(Object marker) {
    }

    public UnionType getType() {
        return UnionTypeWithPnE1.unionType;
    }
}
