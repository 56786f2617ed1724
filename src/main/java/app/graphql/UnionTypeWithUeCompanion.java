package app.graphql;

import com.apollographql.apollo3.api.UnionType;

// Companion of UnionTypeWithUe: hands out its schema type.
public final class UnionTypeWithUeCompanion {
    public UnionTypeWithUeCompanion(Object marker) {
    }

    public UnionType getType() {
        return UnionTypeWithUe.unionType;
    }
}
