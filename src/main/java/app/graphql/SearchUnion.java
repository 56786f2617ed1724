/*
 * Holds a single Apollo UnionType made during static initialization and hands it out through two
 * accessors.
 */
package app.graphql;

import com.apollographql.apollo3.api.UnionType;

// Schema type holder (its name is hidden).
public final class SearchUnion {
    public static final SearchUnion Companion = new SearchUnion();

    private static final UnionType TYPE = new UnionType(StringDecoder.decode(""));

    public UnionType getType() {
        return TYPE;
    }

    /**
     * Duplicate of getType; both return the same TYPE.
     */
    public UnionType type() {
        return TYPE;
    }
}
