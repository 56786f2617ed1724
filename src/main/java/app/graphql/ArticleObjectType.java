/*
 * Builds one Apollo ObjectType with its builder when the class loads and returns it from both
 * getType and type; Companion and INSTANCE are the same object.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Schema type holder (its name is hidden).
public final class ArticleObjectType {
    public static final ArticleObjectType Companion = new ArticleObjectType();
    public static final ArticleObjectType INSTANCE = Companion;

    private static final ObjectType TYPE = new ObjectType.Builder(StringDecoder.decode("")).build();

    public ObjectType getType() {
        return TYPE;
    }

    public ObjectType type() {
        return TYPE;
    }
}
