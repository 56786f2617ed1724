/*
 * Wraps one Apollo UnionType created from a decoded name with no member types listed; Companion's
 * getType() and type() both return it.
 */
package app.graphql;

import com.apollographql.apollo3.api.UnionType;

// Schema type holder (its name is hidden).
public final class MediaUnion2 {
    public static final MediaUnion2 Companion = new MediaUnion2();

    private static final UnionType TYPE = new UnionType(StringDecoder.decode(""));

    public UnionType getType() {
        return TYPE;
    }

    public UnionType type() {
        return TYPE;
    }
}
