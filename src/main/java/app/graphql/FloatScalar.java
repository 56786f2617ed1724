package app.graphql;

// Schema type holder; its companion hands out the type.
public abstract class FloatScalar {
    public static final FloatScalarType Companion = FloatScalarType.Companion;
}
