package app.graphql;

// Schema type holder; its companion hands out the type.
public abstract class LinkObjectType {
    public static final LinkObjectTypeCompanion Companion = LinkObjectTypeCompanion.Companion;
}
