/*
 * Creates one Apollo ObjectType from a decoded name during class loading and hands it out
 * unchanged through the Companion's getType() and type().
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

// Schema type holder (its name is hidden).
public final class LinkObjectType2 {
    public static final LinkObjectType2 Companion = new LinkObjectType2();

    private static final ObjectType TYPE = new ObjectType.Builder(StringDecoder.decode("")).build();

    public ObjectType getType() {
        return TYPE;
    }

    public ObjectType type() {
        return TYPE;
    }
}
