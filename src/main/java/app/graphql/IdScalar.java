package app.graphql;

// Schema type holder; its companion hands out the type.
public abstract class IdScalar {
    public static final IdScalarType Companion = IdScalarType.Companion;
}
