package app.graphql;

// Schema type holder; its companion hands out the type.
public abstract class FloatTypeHolder {
    public static final FloatScalarType Companion = FloatScalarType.Companion;
}
