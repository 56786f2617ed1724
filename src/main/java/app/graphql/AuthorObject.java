package app.graphql;

// Schema type holder; its companion hands out the type.
public abstract class AuthorObject {
    public static final AuthorObjectCompanion Companion = AuthorObjectCompanion.Companion;
}
