package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of the schema type holders AuthorObject: hands out the type (its name is hidden).
public final class AuthorObjectCompanion {
    public static final AuthorObjectCompanion Companion = new AuthorObjectCompanion(null);

    private static final ObjectType TYPE = new ObjectType.Builder(StringDecoder.decode("")).build();

    public AuthorObjectCompanion(Object marker) {
    }

    public ObjectType getType() {
        return TYPE;
    }

    public ObjectType type() {
        return TYPE;
    }
}
