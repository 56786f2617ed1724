package app.graphql;

// Schema type holder; its companion hands out the type.
public abstract class BooleanTypeHolder {
    public static final BooleanScalarType Companion = BooleanScalarType.Companion;
    public static final BooleanScalarType INSTANCE = BooleanScalarType.Companion;
    public static final BooleanScalarType instance = BooleanScalarType.Companion;
}
