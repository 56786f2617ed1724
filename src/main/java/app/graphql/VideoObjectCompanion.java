package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Companion of the schema type holders VideoObject: hands out the type (its name is hidden).
public final class VideoObjectCompanion {
    public static final VideoObjectCompanion Companion = new VideoObjectCompanion(null);

    private static final ObjectType TYPE = new ObjectType.Builder(StringDecoder.decode("")).build();

    public VideoObjectCompanion(Object marker) {
    }

    public ObjectType getType() {
        return TYPE;
    }

    public ObjectType type() {
        return TYPE;
    }
}
