/*
 * One Apollo UnionType, built once at class load, is returned by both getType and type; Companion,
 * INSTANCE and instance all point to the same object.
 */
package app.graphql;

import com.apollographql.apollo3.api.UnionType;

// Schema type holder (its name is hidden).
public final class ActionUnionType {
    public static final ActionUnionType Companion = new ActionUnionType();
    public static final ActionUnionType INSTANCE = Companion;
    public static final ActionUnionType instance = Companion;

    private static final UnionType TYPE = new UnionType(StringDecoder.decode(""));

    public UnionType getType() {
        return TYPE;
    }

    public UnionType type() {
        return TYPE;
    }
}
