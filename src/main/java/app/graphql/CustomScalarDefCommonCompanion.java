package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

// Companion of the schema type holders CustomScalarDefCommon: hands out the type (its name is hidden).
public final class CustomScalarDefCommonCompanion {
    public static final CustomScalarDefCommonCompanion Companion = new CustomScalarDefCommonCompanion(null);

    private static final CustomScalarType TYPE = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));

    public CustomScalarDefCommonCompanion(Object marker) {
    }

    public CustomScalarType getType() {
        return TYPE;
    }

    public CustomScalarType type() {
        return TYPE;
    }
}
