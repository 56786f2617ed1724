package app.graphql;

// Schema type holder; its companion hands out the type.
public abstract class InterfaceTypeRef {
    public static final InterfaceTypeHolder Companion = InterfaceTypeHolder.Companion;
}
