/*
 * Builds a UnionType from a single StringDecoder name, with no possible types passed here;
 * INSTANCE's getType and type both return it.
 */
package app.graphql;

import com.apollographql.apollo3.api.UnionType;

// Schema type holder (its name is hidden).
public final class NodeUnion {
    public static final NodeUnion INSTANCE = new NodeUnion();

    private static final UnionType TYPE = new UnionType(StringDecoder.decode(""));

    public UnionType getType() {
        return TYPE;
    }

    public UnionType type() {
        return TYPE;
    }
}
