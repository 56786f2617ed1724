package app.graphql;

// Schema type holder; its companion hands out the type.
public abstract class SecondaryScalar {
    public static final SecondaryScalarType Companion = SecondaryScalarType.Companion;
}
