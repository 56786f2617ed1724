/*
 * Keeps one Apollo UnionType built at class load and gives it out through the companion's two
 * accessors.
 */
package app.graphql;

import com.apollographql.apollo3.api.UnionType;

// Schema type holder (its name is hidden).
public final class UnionTypeHolder {
    public static final UnionTypeHolder Companion = new UnionTypeHolder();

    private static final UnionType TYPE = new UnionType(StringDecoder.decode(""));

    public UnionType getType() {
        return TYPE;
    }

    /**
     * Returns the same object as getType.
     */
    public UnionType type() {
        return TYPE;
    }
}
