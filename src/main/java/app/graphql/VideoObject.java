package app.graphql;

// Schema type holder; its companion hands out the type.
public abstract class VideoObject {
    public static final VideoObjectCompanion Companion = VideoObjectCompanion.Companion;
}
