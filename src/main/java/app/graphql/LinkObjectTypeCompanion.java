package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of the schema type holders LinkObjectType: hands out the type (its name is hidden).
public final class LinkObjectTypeCompanion {
    public static final LinkObjectTypeCompanion Companion = new LinkObjectTypeCompanion(null);

    private static final ObjectType TYPE = new ObjectType.Builder(StringDecoder.decode("")).build();

    public LinkObjectTypeCompanion(Object marker) {
    }

    public ObjectType getType() {
        return TYPE;
    }

    public ObjectType type() {
        return TYPE;
    }
}
