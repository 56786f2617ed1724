package app.graphql;

import com.apollographql.apollo3.api.InputObjectType;

// Schema type holder (its name is hidden).
public final class FilterInput2 {
    public static final FilterInput2 Companion = new FilterInput2();

    private static final InputObjectType TYPE = new InputObjectType(StringDecoder.decode(""));

    public InputObjectType type() {
        return TYPE;
    }
}
