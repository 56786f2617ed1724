package app.graphql;

// Schema type holder; its companion hands out the type.
public abstract class DateScalar {
    public static final DateScalarType Companion = DateScalarType.Companion;
}
