package app.graphql;

// Schema type holder; its companion hands out the type.
public abstract class StringScalar {
    public static final StringScalarType Companion = StringScalarType.Companion;
}
