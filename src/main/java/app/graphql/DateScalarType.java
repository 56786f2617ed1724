package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

// Companion of the schema type holders DateScalar: hands out the type (its name is hidden).
public final class DateScalarType {
    public static final DateScalarType Companion = new DateScalarType(null);

    private static final CustomScalarType TYPE = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));

    public DateScalarType(Object marker) {
    }

    public CustomScalarType getType() {
        return TYPE;
    }

    public CustomScalarType type() {
        return TYPE;
    }
}
