package app.graphql;

import com.apollographql.apollo3.api.InterfaceType;

// Companion of the schema type holders InterfaceTypeRef: hands out the type (its name is hidden).
public final class InterfaceTypeHolder {
    public static final InterfaceTypeHolder Companion = new InterfaceTypeHolder(null);

    private static final InterfaceType TYPE = new InterfaceType.Builder(StringDecoder.decode("")).build();

    public InterfaceTypeHolder(Object marker) {
    }

    public InterfaceType getType() {
        return TYPE;
    }

    public InterfaceType type() {
        return TYPE;
    }
}
